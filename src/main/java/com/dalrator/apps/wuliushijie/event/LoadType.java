/*
 * Holds a load type string set once by the constructor and read through getLoadType.
 */
package com.dalrator.apps.wuliushijie.event;

public class LoadType {
    private String loadType;

    public LoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getLoadType() {
        return loadType;
    }
}
