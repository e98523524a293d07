/*
 * Writes error logs, using the app tag when no tag or a null tag is given.
 */
package com.dalrator.apps.wuliushijie.util;

import android.util.Log;

/**
 * Error log with a default tag.
 */
public class LogUtil {
    private static final String TAG = "wuliushijie";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null" rather than failing.
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
