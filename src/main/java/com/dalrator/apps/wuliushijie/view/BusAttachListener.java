package com.dalrator.apps.wuliushijie.view;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a form's helper on the default bus while the form is in the window: it leaves the bus when
 * the form leaves the window, and joins it again when the form returns.
 */
public class BusAttachListener implements View.OnAttachStateChangeListener {
    private final Object subscriber;

    public BusAttachListener(Object subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        EventBus.getDefault().unregister(subscriber);
    }
}
