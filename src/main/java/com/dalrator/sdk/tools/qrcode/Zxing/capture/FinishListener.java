/*
 * Dialog listener that finishes the given activity both when any dialog button is clicked and when
 * the dialog is cancelled, so the dialog cannot close while leaving the screen open.
 */
package com.dalrator.sdk.tools.qrcode.Zxing.capture;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the screen when its error dialog is confirmed or cancelled. */
public class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
