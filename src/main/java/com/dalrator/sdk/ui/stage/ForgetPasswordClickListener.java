package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Forgot password": opens the register page in its password-reset use. */
class ForgetPasswordClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    ForgetPasswordClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.clearRegisterInputs();
        a.updateRegisterLabels(false);
        a.viewPager.setCurrentItem(1);
    }
}
