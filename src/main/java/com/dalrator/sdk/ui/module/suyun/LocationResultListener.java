package com.dalrator.sdk.ui.module.suyun;

import com.dalrator.sdk.ui.module.map.location.LocationHelper;

/** Takes the device position as the address form's coordinates while no address was picked. */
class LocationResultListener implements LocationHelper.BaiduLocationListener {
    private final SuyunAddressInfoActivity activity;

    LocationResultListener(SuyunAddressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(double lon, double lat, String address) {
        if (activity.lat == 0.0 && activity.lon == 0.0) {
            activity.lat = lat;
            activity.lon = lon;
        }
    }
}
