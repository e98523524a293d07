/*
 * Starts the QR scanner activity by its class name string, with FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity context can start it.
 */
package com.dalrator.sdk.ui.module.base;

import android.content.Intent;
import android.view.View;

/** Title bar scan button: opens the framework's QR code scanner. */
class ScanClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    ScanClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.context.startActivity(new Intent().setClassName(module.context, "com.dalrator.sdk.tools.qrcode.Zxing.QrCodeScannerActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
