/*
 * Holds an int named transportType, set in the constructor and returned by getTransportType.
 */
package com.dalrator.apps.wuliushijie.event;

public class TvEdEvent {
    private int transportType;

    public TvEdEvent(int transportType) {
        this.transportType = transportType;
    }

    public int getTransportType() {
        return transportType;
    }
}
