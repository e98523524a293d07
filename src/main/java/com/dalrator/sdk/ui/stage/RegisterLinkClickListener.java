/*
 * Opens page 1 of the pager with empty inputs, in its register use.
 */
package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Register" link: opens the empty register page. */
class RegisterLinkClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    RegisterLinkClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.clearRegisterInputs();
        // true selects the register labels. ForgetPasswordClickListener passes false to get the
        // password-reset labels.
        activity.updateRegisterLabels(true);
        activity.viewPager.setCurrentItem(1);
    }
}
