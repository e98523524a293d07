package com.dalrator.sdk.ui.stage.base;

import android.content.DialogInterface;

/** Closes the payment result dialog of a framework page. */
class PayResultDialogListener implements DialogInterface.OnClickListener {
    private final UIViewAcitivity activity;

    PayResultDialogListener(UIViewAcitivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
