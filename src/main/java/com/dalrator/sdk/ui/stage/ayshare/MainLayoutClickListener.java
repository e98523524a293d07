package com.dalrator.sdk.ui.stage.ayshare;

import android.view.View;

/** Tap on the dimmed area around the share sheet: closes the sheet. */
class MainLayoutClickListener implements View.OnClickListener {
    private final AyShareActivity activity;

    MainLayoutClickListener(AyShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dismiss();
    }
}
