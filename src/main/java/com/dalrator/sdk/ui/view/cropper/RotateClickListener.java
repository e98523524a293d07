/*
 * Turns the cropper's image by 90 degrees on each tap of the rotate button.
 */
package com.dalrator.sdk.ui.view.cropper;

import android.view.View;

/** "旋转": turns the image a quarter clockwise. */
class RotateClickListener implements View.OnClickListener {
    private final CropImageActivity activity;

    RotateClickListener(CropImageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.cropView.rotateImage(90); }
}
