package com.dalrator.sdk.ui.view.cropper;

import android.view.View;

/** "确定": crops and saves the image in the background, once. */
class CropClickListener implements View.OnClickListener {
    private final CropImageActivity activity;

    CropClickListener(CropImageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.cropTask != null) return;
        activity.cropTask = activity.new CropTask();
        activity.cropTask.execute(new String[0]);  // the task casts its params to String[]
    }
}
