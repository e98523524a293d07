package com.dalrator.sdk.tools.imagecache;

import android.graphics.Bitmap;

/** A picture to load: its address and the file it is cached in (null: not cached). */
public class ImageRequest {
    final String url, cachePath;

    public ImageRequest(String url, String cachePath) {
        this.url = url;
        this.cachePath = cachePath;
    }

    void onLoaded(Bitmap bitmap) {
    }
}
