/*
 * Main-thread Handler that receives decode results and passes them to the scanner activity; quit
 * drops every pending message and callback.
 */
package com.dalrator.sdk.tools.qrcode.Zxing.capture;

import android.os.Handler;
import android.os.Message;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.qrcode.Zxing.QrCodeScannerActivity;
import com.dalrator.sdk.tools.qrcode.Zxing.camera.CameraManager;
import com.google.zxing.Result;

import java.util.Collection;
import java.util.Map;

/** The scanner's main-thread handler: hands a decoded result ("decode_succeeded") to the scanner screen. */
public class CaptureHandler extends Handler {
    private final QrCodeScannerActivity activity;

    public CaptureHandler(QrCodeScannerActivity activity, Collection formats, Map hints, String characterSet, CameraManager cameraManager) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message id is looked up by resource name on every message, and a message whose
        // object is not a zxing Result is ignored.
        if (msg.what == ResourceLookup.getId("R.id.decode_succeeded") && msg.obj instanceof Result) {
            activity.handleDecode((Result) msg.obj, null, 1f);
        }
    }

    public void quit() {
        removeCallbacksAndMessages(null);
    }
}
