package com.dalrator.apps.wuliushijie.event;

/**
 * 选好的终点城市。DialogActivity posts it with an empty province and the picked name (a
 * municipality, or a city under the province picked before).
 */
public class EndCitySelectedEvent {
    private String province;
    private String city;

    public EndCitySelectedEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
