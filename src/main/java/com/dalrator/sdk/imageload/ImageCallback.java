package com.dalrator.sdk.imageload;

/** Told when an image view's picture has loaded: the same callback as callback.ImageCallback. */
public interface ImageCallback extends com.dalrator.sdk.callback.ImageCallback {
}
