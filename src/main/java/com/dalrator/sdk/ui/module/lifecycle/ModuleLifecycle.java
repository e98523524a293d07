/*
 * Relays the local "page_reload" broadcast to a callback while registered. Call register when the
 * screen comes forward and unregister on the same instance when it leaves.
 */
package com.dalrator.sdk.ui.module.lifecycle;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/** While its screen is in front, passes the framework's "page_reload" broadcast to a callback. */
public class ModuleLifecycle extends BroadcastReceiver {
    public interface Callback {
        void onReload();
    }

    private final Activity activity;
    /**
     * May be set after register; a broadcast that arrives while no callback is set is dropped.
     */
    private Callback callback;

    public ModuleLifecycle(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * LocalBroadcastManager only delivers broadcasts sent inside this app's process.
     */
    public void register() {
        LocalBroadcastManager.getInstance(activity).registerReceiver(this, new IntentFilter("page_reload"));
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) callback.onReload();
    }
}
