package com.dalrator.sdk.ui.stage;

import com.dalrator.sdk.ui.view.GetCodeForSMSButton;

/** SMS-code button of the register page: reads the phone typed there; a failed send lets the user retry. */
class GetCodeListener implements GetCodeForSMSButton.Callback {
    private final LoginUiActivity a;

    GetCodeListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public String getPhoneNumber() { return a.registerPhoneEdit.getText().toString().trim(); }

    @Override
    public void onSendFailed() { a.getCodeButton.stopCountdown(); }

    @Override
    public void onNewUserChecked(boolean isNewUser) { a.updateRegisterLabels(isNewUser); }
}
