// Stand-in for AMap location's AMapLocation (no served AMap version has this old API): a fix with its city.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;

    public AMapLocation(double latitude, double longitude, String city) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
