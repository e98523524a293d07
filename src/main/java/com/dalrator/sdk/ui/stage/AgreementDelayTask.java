package com.dalrator.sdk.ui.stage;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalrator.sdk.ui.module.AgreementText;

/** Runs after the agreement request: shows the agreement text once it has come. */
class AgreementDelayTask implements Runnable {
    private final LoginUiActivity a;

    AgreementDelayTask(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void run() {
        if (a.isFinishing() || a.dialogShowing || AgreementText.text == null) return;
        a.dialogShowing = true;
        new AlertDialog.Builder(a).setTitle(AgreementText.title).setMessage(AgreementText.text)
                .setPositiveButton("确定", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        a.dialogShowing = false;
                    }
                }).show();
    }
}
