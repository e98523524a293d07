/*
 * Click handler that finishes the scanner activity it was built with.
 */
package com.dalrator.sdk.tools.qrcode.Zxing;

import android.view.View;

/** The scanner's back button: closes the scanner. */
class BackClickListener implements View.OnClickListener {
    private final QrCodeScannerActivity activity;

    BackClickListener(QrCodeScannerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
