package com.dalrator.sdk.ui.module.suyun;

/** The route chosen for editing (null for a new one), handed to the page that edits it. */
public class SelectedRouteHolder {
    public static RouteRecord route;
}
