package com.dalrator.sdk.ui.stage;

import android.app.Activity;
import android.view.View;

/** Title-bar back button of a framework screen: closes it. */
class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.finish(); }
}
