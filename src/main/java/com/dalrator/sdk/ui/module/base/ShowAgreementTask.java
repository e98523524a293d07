package com.dalrator.sdk.ui.module.base;

import android.app.AlertDialog;

import com.dalrator.sdk.ui.module.AgreementText;

/** Shows the user agreement (the server's answer, else the bundled text) in a dialog. */
class ShowAgreementTask implements Runnable {
    private final SpotliveModule module;

    ShowAgreementTask(SpotliveModule module) {
        this.module = module;
    }

    public void run() {
        new AlertDialog.Builder(module.context).setTitle(AgreementText.title == null ? "用户协议" : AgreementText.title)
                .setMessage(AgreementText.text).setPositiveButton("确定", null).show();
    }
}
