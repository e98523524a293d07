/*
 * Touch handler that opens the system share chooser with the configured share text as plain text.
 */
package com.dalrator.sdk.tools.qrcode.Zxing;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.dalrator.sdk.config.AppConfig;

/** The scanner's title button: on release, shares the app's share text through the system chooser. */
class ShareTouchListener implements View.OnTouchListener {
    private final QrCodeScannerActivity activity;

    ShareTouchListener(QrCodeScannerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts; returning true for every event keeps the down and move
        // events coming to this view, so the release is received.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, AppConfig.shareInfoText);
            activity.startActivity(Intent.createChooser(send, "分享"));
        }
        return true;
    }
}
