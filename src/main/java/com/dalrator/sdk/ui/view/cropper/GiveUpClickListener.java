/*
 * Handles the give-up button of the cropper. It sets RESULT_CANCELED and closes the activity.
 */
package com.dalrator.sdk.ui.view.cropper;

import android.app.Activity;
import android.view.View;

/** "舍弃": closes the cropper without a result. */
class GiveUpClickListener implements View.OnClickListener {
    private final CropImageActivity activity;

    GiveUpClickListener(CropImageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The result is set before finish, so the caller receives it as cancelled.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
