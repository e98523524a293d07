package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Login page's forgotten-password link: turns to the phone/code/password page in reset mode. */
class ForgetPasswordClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    ForgetPasswordClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.registerMode = false;
        module.updateRegisterMode(false);
        module.clearInputs();
        module.loginPager.setCurrentItem(1);
    }
}
