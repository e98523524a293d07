/*
 * Stores a weight string from the constructor; the getter that returns it is named getPosition.
 */
package com.dalrator.apps.wuliushijie.event;

public class WeightEvent {
    private String weight;
    public WeightEvent(String weight) {
        this.weight = weight;
    }
    public String getPosition() {
        return weight;
    }
}
