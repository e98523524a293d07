package com.dalrator.sdk.ui.stage;

import com.dalrator.sdk.ui.view.GetCodeForSMSButton;

/** SMS-code button of the register page: reads the phone typed there; a failed send lets the user retry. */
class GetCodeListener implements GetCodeForSMSButton.Callback {
    private final LoginUiActivity activity;

    GetCodeListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public String getPhoneNumber() { return activity.registerPhoneEdit.getText().toString().trim(); }

    @Override
    public void onSendFailed() { activity.getCodeButton.stopCountdown(); }

    @Override
    public void onNewUserChecked(boolean isNewUser) { activity.updateRegisterLabels(isNewUser); }
}
