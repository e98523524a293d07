package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Register page's agreement link: shows the user agreement. */
class RegisterAgreementClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    RegisterAgreementClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.showAgreement();
    }
}
