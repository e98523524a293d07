/*
 * Click handler that finishes the module's context when it is an Activity; with any other context
 * the click does nothing.
 */
package com.dalrator.sdk.ui.module.base;

import android.app.Activity;
import android.view.View;

/** Title bar back button: closes the module's screen. */
class BackClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    BackClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        if (module.context instanceof Activity) ((Activity) module.context).finish();
    }
}
