/*
 * Holds a weight string set at construction, returned by its getPosition method.
 */
package com.dalrator.apps.wuliushijie.event;

public class WeightOfEvent {
    private String weight;

    public WeightOfEvent(String weight) {
        this.weight = weight;
    }

    public String getPosition() {
        return weight;
    }
}
