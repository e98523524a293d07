package com.dalrator.sdk.ui.view.wheel.widget;

/** Told when a wheel starts or stops scrolling and when its current item changes. */
public interface OnWheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
