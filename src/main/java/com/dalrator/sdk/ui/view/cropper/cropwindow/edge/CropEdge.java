package com.dalrator.sdk.ui.view.cropper.cropwindow.edge;

/** The four edges of the crop window, each at one coordinate in view pixels. */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    private float coordinate;

    public float getCoordinate() { return coordinate; }

    public void setCoordinate(float coordinate) { this.coordinate = coordinate; }

    public static float getWidth() { return RIGHT.coordinate - LEFT.coordinate; }

    public static float getHeight() { return BOTTOM.coordinate - TOP.coordinate; }
}
