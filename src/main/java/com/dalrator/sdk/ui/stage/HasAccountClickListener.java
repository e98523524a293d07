package com.dalrator.sdk.ui.stage;

import android.view.View;

/** "Already have an account" link: back to the login page. */
class HasAccountClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    HasAccountClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
