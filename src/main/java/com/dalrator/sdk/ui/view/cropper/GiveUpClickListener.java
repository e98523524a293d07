package com.dalrator.sdk.ui.view.cropper;

import android.app.Activity;
import android.view.View;

/** "舍弃": closes the cropper without a result. */
class GiveUpClickListener implements View.OnClickListener {
    private final CropImageActivity a;

    GiveUpClickListener(CropImageActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.setResult(Activity.RESULT_CANCELED);
        a.finish();
    }
}
