/*
 * Shows the agreement dialog on the login screen once its text has arrived. The activity's
 * dialogShowing flag keeps this task to one dialog at a time.
 */
package com.dalrator.sdk.ui.stage;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalrator.sdk.ui.module.AgreementText;

/** Runs after the agreement request: shows the agreement text once it has come. */
class AgreementDelayTask implements Runnable {
    private final LoginUiActivity activity;

    AgreementDelayTask(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // Returns silently if the screen is closing, a dialog is already up, or no text has
        // arrived yet.
        if (activity.isFinishing() || activity.dialogShowing || AgreementText.text == null) return;
        activity.dialogShowing = true;
        new AlertDialog.Builder(activity).setTitle(AgreementText.title).setMessage(AgreementText.text)
                .setPositiveButton("确定", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Clearing the flag on dismiss lets a later run show the dialog again.
                        activity.dialogShowing = false;
                    }
                }).show();
    }
}
