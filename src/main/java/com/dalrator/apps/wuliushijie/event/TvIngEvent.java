/*
 * Same shape as TvEdEvent: one int transportType from the constructor, read via its getter.
 */
package com.dalrator.apps.wuliushijie.event;

public class TvIngEvent {
    private int transportType;

    public TvIngEvent(int transportType) {
        this.transportType = transportType;
    }

    public int getTransportType() {
        return transportType;
    }
}
