package com.dalrator.sdk.ui.module.callback;

/** Something that can close its screen. */
public interface FinishCallback {
    default void finishActivity() {
    }
}
