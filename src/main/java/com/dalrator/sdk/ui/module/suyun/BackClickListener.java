package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;
import android.view.View;

/** Back button of the routes list: closes it without a result. */
class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.finish(); }
}
