package com.dalrator.sdk.ui.module.suyun;

import android.view.View;
import android.widget.AdapterView;

/** Row of the routes list: remembers the row and opens the select/edit/delete sheet. */
class RouteItemClickListener implements AdapterView.OnItemClickListener {
    private final CommonUsedRoutesActivity activity;

    RouteItemClickListener(CommonUsedRoutesActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.showMenu();
    }
}
