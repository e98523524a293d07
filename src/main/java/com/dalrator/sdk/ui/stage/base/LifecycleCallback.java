package com.dalrator.sdk.ui.stage.base;

import com.dalrator.sdk.ui.module.lifecycle.ModuleLifecycle;

/** Marks a framework screen for reloading when it is next resumed. */
class LifecycleCallback implements ModuleLifecycle.Callback {
    private final DalratorActivity activity;

    LifecycleCallback(DalratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.pendingReload = true;
    }
}
