package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Agreement link of the register page: asks for the agreement text and shows it. */
class RegisterAgreementClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    RegisterAgreementClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.requestAgreement();
    }
}
