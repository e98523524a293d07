/*
 * Ties a picture request to its load parameters: the cache file path comes from those parameters,
 * and on load the caller gets the item id together with the bitmap.
 */
package com.dalrator.sdk.tools.imagecache;

import android.graphics.Bitmap;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.imageload.ImageCallback;
import com.dalrator.sdk.imageload.ImageLoadParams;

/** A SpotliveImageView's picture request; reports the loaded picture to the caller's callback. */
class ImageLoadRequest extends ImageRequest {
    private final ImageLoadParams params;
    private final ImageCallback callback;

    ImageLoadRequest(String url, ImageLoadParams params, SpotliveImageView view, ImageCallback callback) {
        // Without parameters the cache path is null, so the picture is downloaded each time and
        // never saved to a file.
        super(url, params == null ? null : EngineUtils.getImagePath(null, params.time, params));
        this.params = params;
        this.callback = callback;
    }

    @Override
    void onLoaded(Bitmap bitmap) {
        if (callback != null) callback.onImageLoaded(params == null ? null : params.getItemId(), bitmap);
    }
}
