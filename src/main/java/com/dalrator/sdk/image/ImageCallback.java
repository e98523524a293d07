package com.dalrator.sdk.image;

/** Size that the pages of a slide show are drawn at. */
public class ImageCallback {
    private int width, height;

    public void setWidth(int width) { this.width = width; }
    public void setHeight(int height) { this.height = height; }
}
