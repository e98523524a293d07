/*
 * Wraps one string from the constructor, returned by getInsuType, with no setter.
 */
package com.dalrator.apps.wuliushijie.event;

public class InsuType {
    private String insuType;

    public InsuType(String insuType) {
        this.insuType = insuType;
    }

    public String getInsuType() {
        return insuType;
    }
}
