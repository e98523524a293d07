/*
 * Wraps a transport type string given to the constructor and returned by getTransportType.
 */
package com.dalrator.apps.wuliushijie.event;

public class TransportType {
    private String transportType;

    public TransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getTransportType() {
        return transportType;
    }
}
