package com.dalrator.sdk.ui.module.suyun;

import com.dalrator.sdk.ui.module.suyun.model.RoutePoint;

import java.util.ArrayList;
import java.util.List;

/** A saved common route: title, the time tag that names it, and its points (start first). */
public class RouteRecord {
    public String title = "", timeTag = "";
    public boolean selected;
    final List<RoutePoint> points = new ArrayList<RoutePoint>();

    public List<RoutePoint> points() {
        return points;
    }
}
