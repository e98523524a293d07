/*
 * Click listener for an AlertDialog button: it starts MySafeNewActivity from the activity held in
 * parent.this$0, then dismisses the dialog given to its constructor, so one tap navigates and
 * closes the dialog.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

class MainActivity$9$1 implements View.OnClickListener {
    final MainActivity$9 parent;
    final AlertDialog dialog;

    MainActivity$9$1(MainActivity$9 mainActivity$9, AlertDialog alertDialog) {
        this.parent = mainActivity$9;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.parent.this$0.startActivity(new Intent(this.parent.this$0, MySafeNewActivity.class));
        this.dialog.dismiss();
    }
}
