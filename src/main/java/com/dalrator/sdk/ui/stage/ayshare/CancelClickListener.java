/*
 * Dismisses the share sheet activity when its cancel button is tapped.
 */
package com.dalrator.sdk.ui.stage.ayshare;

import android.view.View;

/** Share sheet's cancel button: closes the sheet. */
class CancelClickListener implements View.OnClickListener {
    private final AyShareActivity activity;

    CancelClickListener(AyShareActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.dismiss();
    }
}
