/*
 * Wraps one car type string passed in at construction, read through getCarType.
 */
package com.dalrator.apps.wuliushijie.event;

public class CarTypeSelectedEvent {
    private String carType;
    public CarTypeSelectedEvent(String carType){
        this.carType = carType;
    }
    public String getCarType() {
        return carType;
    }
}
