/*
 * Writes debug-level log lines; a null message is logged as the text "null".
 */
package com.dalrator.sdk.tools;

import android.util.Log;

/** Framework log. */
public class AppLogger {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
