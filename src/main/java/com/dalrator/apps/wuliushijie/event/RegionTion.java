/*
 * Wraps a position string from the constructor, returned by getPosition.
 */
package com.dalrator.apps.wuliushijie.event;

public class RegionTion {
    private String position;
    public RegionTion(String position) {
        this.position = position;
    }
    public String getPosition() {
        return position;
    }
}
