package com.dalrator.sdk.ui.view.cropper.util;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/** Where a bitmap shown centred, scaled down to fit but never enlarged (centerInside), lies inside its view. */
public class CropGeometry {
    public static Rect getBitmapRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        float scale = Math.min(1f, Math.min((float) viewWidth / bitmapWidth, (float) viewHeight / bitmapHeight));
        int w = Math.round(bitmapWidth * scale), h = Math.round(bitmapHeight * scale);
        int left = (viewWidth - w) / 2, top = (viewHeight - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    public static Rect getBitmapRectInView(Bitmap bitmap, View view) {
        return getBitmapRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
    }
}
