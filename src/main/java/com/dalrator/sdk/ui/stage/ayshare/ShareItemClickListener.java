package com.dalrator.sdk.ui.stage.ayshare;

import android.view.View;
import android.widget.AdapterView;

/** Tap on a share sheet entry: starts that entry's share. */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    private final AyShareActivity activity;

    ShareItemClickListener(AyShareActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.items.get(position).share(activity);
    }
}
