/*
 * Opens the route's action sheet from its details icon, the same way tapping the row does.
 */
package com.dalrator.sdk.ui.module.suyun;

import android.view.View;

/** Details icon of a route row: opens the sheet for that route. */
class RouteDetailsClickListener implements View.OnClickListener {
    private final CommonUsedRoutesActivity.RouteListAdapter adapter;
    private final RouteRecord route;

    RouteDetailsClickListener(CommonUsedRoutesActivity.RouteListAdapter adapter, RouteRecord route) {
        this.adapter = adapter;
        this.route = route;
    }

    @Override
    public void onClick(View v) {
        CommonUsedRoutesActivity activity = (CommonUsedRoutesActivity) adapter.context;
        // RouteRecord defines no equals, so indexOf finds this exact object in the current list
        // and gives -1 if it is no longer there.
        activity.selectedIndex = activity.routes.indexOf(route);
        activity.showMenu();
    }
}
