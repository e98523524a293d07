package com.dalrator.sdk.pay;

/** Told when ControlNumberButton's count changes. */
public interface CountChangeListener {
    void onCountChanged();

    void afterCountChanged();
}
