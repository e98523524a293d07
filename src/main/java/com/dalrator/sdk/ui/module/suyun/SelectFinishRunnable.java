package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;

/** Closes the routes list after a route was chosen (its result is already set). */
class SelectFinishRunnable implements Runnable {
    private final Activity activity;

    SelectFinishRunnable(Activity activity) { this.activity = activity; }

    @Override
    public void run() { activity.finish(); }
}
