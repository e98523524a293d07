package com.dalrator.sdk.ui.view.cropper;

import android.view.View;

/** "旋转": turns the image a quarter clockwise. */
class RotateClickListener implements View.OnClickListener {
    private final CropImageActivity a;

    RotateClickListener(CropImageActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) { a.cropView.rotateImage(90); }
}
