package com.dalrator.sdk.engine.broker.media;

import com.dalrator.sdk.image.ImageCallback;

/** A view that picks the picture an image view shows, and hears when it has come in. */
public interface ImageDisplayListener {
    void loadImage(ImageViewDisplayHandler imageView, Long myId, String imageUrl, String cacheImageKey, ImageCallback callback);

    void onImageLoaded();
}
