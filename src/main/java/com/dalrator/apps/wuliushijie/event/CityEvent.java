/*
 * Carries one CityType from the constructor, returned by getCityType; the field has package
 * access, not private.
 */
package com.dalrator.apps.wuliushijie.event;

import com.dalrator.apps.wuliushijie.city.CityType;

public class CityEvent {

    // 点中的是起始城市还是目标城市
    CityType city;

    public CityEvent(CityType city){

        this.city = city;
    }

    public CityType getCityType(){
        return city;
    }
}
