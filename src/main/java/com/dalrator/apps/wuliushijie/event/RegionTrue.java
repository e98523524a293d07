/*
 * Holds a position string given at construction, exposed only through getPosition.
 */
package com.dalrator.apps.wuliushijie.event;

public class RegionTrue {
    private String position;
    public RegionTrue(String position) {
        this.position = position;
    }
    public String getPosition() {
        return position;
    }
}
