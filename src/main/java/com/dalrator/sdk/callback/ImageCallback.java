package com.dalrator.sdk.callback;

import android.graphics.Bitmap;

/** Receives a loaded media image. */
public interface ImageCallback {
    void onImageLoaded(Long itemId, Bitmap bitmap);
}
