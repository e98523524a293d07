/*
 * Click listener for an AlertDialog button: it shows a centred custom toast through
 * parent.this$0's showToast, then dismisses the dialog given to its constructor.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

class MainActivity$9$2 implements View.OnClickListener {
    final MainActivity$9 parent;
    final AlertDialog dialog;

    MainActivity$9$2(MainActivity$9 mainActivity$9, AlertDialog alertDialog) {
        this.parent = mainActivity$9;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.parent.this$0.showToast("您可以通过\"我的保单\"进行保单的支付.");
        this.dialog.dismiss();
    }
}
