package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;

/** Closes the routes list so that the opening page edits SelectedRouteHolder.route. */
class EditFinishRunnable implements Runnable {
    private final Activity activity;

    EditFinishRunnable(Activity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
