/*
 * Wraps an order type string passed to the constructor and returned by getOrderType.
 */
package com.dalrator.apps.wuliushijie.event;

public class OrderTypeSelectedEvent {
    private String orderType;

    public OrderTypeSelectedEvent(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }
}
