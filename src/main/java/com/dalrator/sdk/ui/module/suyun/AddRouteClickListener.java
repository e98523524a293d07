package com.dalrator.sdk.ui.module.suyun;

import android.view.View;

/** "Add a new route": hands an empty route to the page that opened the list, which edits it. */
class AddRouteClickListener implements View.OnClickListener {
    private final CommonUsedRoutesActivity activity;

    AddRouteClickListener(CommonUsedRoutesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        RouteRecord route = new RouteRecord();
        route.timeTag = String.valueOf(System.currentTimeMillis());
        SelectedRouteHolder.route = route;
        new EditFinishRunnable(activity).run();
    }
}
