package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Register" link: opens the empty register page. */
class RegisterLinkClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    RegisterLinkClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.clearRegisterInputs();
        a.updateRegisterLabels(true);
        a.viewPager.setCurrentItem(1);
    }
}
