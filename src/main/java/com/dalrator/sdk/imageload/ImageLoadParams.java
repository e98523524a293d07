package com.dalrator.sdk.imageload;

/** Image parameters as the image views take them: the same ones as image.ImageLoadParams. */
public class ImageLoadParams extends com.dalrator.sdk.image.ImageLoadParams {
}
