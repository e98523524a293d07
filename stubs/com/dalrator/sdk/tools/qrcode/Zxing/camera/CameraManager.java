// Stands in for the scanner's camera driver (a device, absent here): it opens no camera and delivers no preview frames;
// it gives the framing rect that the viewfinder and the frame decoder work in.
package com.dalrator.sdk.tools.qrcode.Zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraManager {
    /** Receives camera preview frames (YUV, NV21) of the given size. */
    public interface FrameCallback {
        void onFrame(byte[] data, int width, int height);
    }

    private final Context context;
    private boolean open;
    private FrameCallback frameCallback;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** The centred square, 5/8 of the screen's shorter side, where codes are looked for. */
    public Rect getFramingRect() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int side = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 8;
        int left = (dm.widthPixels - side) / 2, top = (dm.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    public boolean isOpen() {
        return open;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        open = true;
    }

    public void closeDriver() {
        open = false;
        frameCallback = null;
    }

    public void setFrameCallback(FrameCallback callback) {
        frameCallback = callback;
    }
}
