/*
 * Searches camera preview frames for codes. start registers this object as the camera's frame
 * callback and stop removes it; each frame is cropped to the camera's framing rectangle, binarized
 * and run through one reused zxing reader, and a hit is sent as a decode-succeeded message to the
 * activity's capture handler.
 */
package com.dalrator.sdk.tools.qrcode.Zxing.helper;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.qrcode.Zxing.QrCodeScannerActivity;
import com.dalrator.sdk.tools.qrcode.Zxing.camera.CameraManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/** Decodes the camera's preview frames inside the framing rect with zxing and reports a found code to the capture handler. */
public class PreviewCallbackHelper implements CameraManager.FrameCallback {
    private final QrCodeScannerActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraManager camera;

    public PreviewCallbackHelper(QrCodeScannerActivity activity) {
        this.activity = activity;
    }

    public void start(CameraManager camera) {
        this.camera = camera;
        camera.setFrameCallback(this);
    }

    public void stop() {
        if (camera != null) camera.setFrameCallback(null);
        camera = null;
    }

    @Override
    public void onFrame(byte[] data, int width, int height) {
        Rect r = camera == null ? null : camera.getFramingRect();
        Handler handler = activity.getCaptureHandler();
        // intersect clips the framing rect to the frame in place and returns false when they do
        // not overlap, so the crop stays inside the data; frames arriving before start, after stop
        // or while the activity has no handler are dropped.
        if (r == null || handler == null || !r.intersect(0, 0, width, height)) return;
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, r.left, r.top, r.width(), r.height(), false))));
            Message.obtain(handler, ResourceLookup.getId("R.id.decode_succeeded"), result).sendToTarget();
        } catch (Exception e) {
            // no code in this frame
        } finally {
            // reset clears the reader after every frame, found or not, because decodeWithState
            // keeps state between calls.
            reader.reset();
        }
    }
}
