package com.dalrator.sdk.ui.view.cropper;

import android.view.View;

/** "确定": crops and saves the image in the background, once. */
class CropClickListener implements View.OnClickListener {
    private final CropImageActivity a;

    CropClickListener(CropImageActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        if (a.cropTask != null) return;
        a.cropTask = a.new CropTask();
        a.cropTask.execute(new String[0]);  // the task casts its params to String[]
    }
}
