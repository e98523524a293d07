/*
 * Rebuilds the given activity with recreate, which runs its creation again on a fresh instance.
 */
package com.dalrator.sdk.ui.module.refresh;

import android.app.Activity;

/** Rebuilds a screen. */
public class PageRefresher {
    public static void refresh(Activity activity) {
        activity.recreate();
    }
}
