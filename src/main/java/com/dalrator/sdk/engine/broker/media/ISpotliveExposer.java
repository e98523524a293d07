package com.dalrator.sdk.engine.broker.media;

import com.dalrator.sdk.image.ImageCallback;

/** A module that shows itself and the pictures of its items. */
public interface ISpotliveExposer {
    void expose();

    void displayImage(ImageViewDisplayHandler imageView, Long spotId, String imageType, String url, ImageCallback callback);
}
