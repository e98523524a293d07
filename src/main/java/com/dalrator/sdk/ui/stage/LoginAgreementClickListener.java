package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Agreement link of the login page: asks for the agreement text and shows it. */
class LoginAgreementClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    LoginAgreementClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.requestAgreement();
    }
}
