package com.dalrator.apps.wuliushijie.event;

/**
 * A city picked from the bundled city list (DialogActivity, type CITY): an empty province and the
 * city name.
 */
public class CitySelectedEvent {
    private String province;
    private String city;

    public CitySelectedEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }
}
