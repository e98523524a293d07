package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Login page's register link: turns to the phone/code/password page in register mode. */
class RegisterClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    RegisterClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.registerMode = true;
        module.updateRegisterMode(true);
        module.clearInputs();
        module.loginPager.setCurrentItem(1);
    }
}
