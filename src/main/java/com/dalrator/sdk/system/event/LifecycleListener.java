package com.dalrator.sdk.system.event;

/** Passes a screen's start and stop on to the one listener set on it. */
public class LifecycleListener {
    public interface Listener {
        void onStart();

        void onStop();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) listener.onStart();
    }

    public void stop() {
        if (listener != null) listener.onStop();
    }
}
