/*
 * Holds a car length string fixed at construction and exposed through getCarLength, with no
 * setter.
 */
package com.dalrator.apps.wuliushijie.event;

public class CarLengthSelectedEvent {
    private String carLength;

    public CarLengthSelectedEvent(String carLength) {
        this.carLength=carLength;
    }
    public String getCarLength(){
        return carLength;
    }
}
