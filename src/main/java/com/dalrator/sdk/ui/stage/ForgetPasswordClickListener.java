package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Forgot password": opens the register page in its password-reset use. */
class ForgetPasswordClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    ForgetPasswordClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.clearRegisterInputs();
        activity.updateRegisterLabels(false);
        activity.viewPager.setCurrentItem(1);
    }
}
