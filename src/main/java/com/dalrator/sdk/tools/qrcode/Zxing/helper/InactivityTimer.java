/*
 * Schedules the activity's finish on a handler; onResume restarts the countdown and onDecoded
 * stops it.
 */
package com.dalrator.sdk.tools.qrcode.Zxing.helper;

import android.app.Activity;
import android.os.Handler;

/** Closes the scanner after five minutes without a decoded code. */
public class InactivityTimer {
    private static final long TIMEOUT = 5 * 60 * 1000L;
    private final Handler handler = new Handler();
    private final Runnable finisher;

    public InactivityTimer(final Activity activity) {
        finisher = activity::finish;
    }

    public void onResume() {
        // Removing first keeps at most one pending finish, so each resume restarts the five
        // minutes instead of stacking timers.
        handler.removeCallbacks(finisher);
        handler.postDelayed(finisher, TIMEOUT);
    }

    public void onDecoded() {
        handler.removeCallbacks(finisher);
    }
}
