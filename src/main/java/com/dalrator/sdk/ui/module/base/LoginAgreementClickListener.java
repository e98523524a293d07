package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Login page's agreement link: shows the user agreement. */
class LoginAgreementClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    LoginAgreementClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.showAgreement();
    }
}
