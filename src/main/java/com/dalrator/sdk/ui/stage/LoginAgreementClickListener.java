package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Agreement link of the login page: asks for the agreement text and shows it. */
class LoginAgreementClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    LoginAgreementClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.requestAgreement();
    }
}
