package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Already have an account" link: back to the login page. */
class HasAccountClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    HasAccountClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.viewPager.setCurrentItem(0);
    }
}
