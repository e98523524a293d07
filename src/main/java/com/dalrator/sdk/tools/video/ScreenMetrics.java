/*
 * Reads the activity's default display size in pixels and returns it as floats; each call queries
 * the display again, so nothing is cached between calls.
 */
package com.dalrator.sdk.tools.video;

import android.app.Activity;
import android.util.DisplayMetrics;

/** Current size of a screen's display. */
public class ScreenMetrics {
    private static DisplayMetrics metrics(Activity a) {
        DisplayMetrics m = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(m);
        return m;
    }

    public static float getWidth(Activity a) { return metrics(a).widthPixels; }
    public static float getHeight(Activity a) { return metrics(a).heightPixels; }
}
