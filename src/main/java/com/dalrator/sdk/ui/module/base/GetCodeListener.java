package com.dalrator.sdk.ui.module.base;

import android.widget.Toast;

import com.dalrator.sdk.ui.view.GetCodeForSMSButton;

/** Gives the SMS code button the typed phone; warns when the phone's account state does not fit the mode. */
class GetCodeListener implements GetCodeForSMSButton.Callback {
    private final SpotliveModule module;

    GetCodeListener(SpotliveModule module) {
        this.module = module;
    }

    public String getPhoneNumber() {
        return module.phoneInput2.getText().toString();
    }

    public void onSendFailed() {
    }

    public void onNewUserChecked(boolean isNewUser) {
        if (module.registerMode && !isNewUser) Toast.makeText(module.context, "该手机号已注册", Toast.LENGTH_SHORT).show();
        if (!module.registerMode && isNewUser) Toast.makeText(module.context, "该手机号未注册", Toast.LENGTH_SHORT).show();
    }
}
