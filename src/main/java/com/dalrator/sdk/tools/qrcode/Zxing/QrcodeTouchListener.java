package com.dalrator.sdk.tools.qrcode.Zxing;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;

/** The scanner's picture button: on release, picks a picture from the gallery to read a code from. */
class QrcodeTouchListener implements View.OnTouchListener {
    private final QrCodeScannerActivity activity;

    QrcodeTouchListener(QrCodeScannerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), DazibaoConstants.pickImageRequest);
        }
        return true;
    }
}
