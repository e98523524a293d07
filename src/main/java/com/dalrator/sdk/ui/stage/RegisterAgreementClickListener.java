package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Agreement link of the register page: asks for the agreement text and shows it. */
class RegisterAgreementClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    RegisterAgreementClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.requestAgreement();
    }
}
