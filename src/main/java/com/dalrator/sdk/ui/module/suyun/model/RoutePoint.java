package com.dalrator.sdk.ui.module.suyun.model;

/** One address of a common route: the start or a destination. */
public class RoutePoint {
    public String startAddress = "";
}
