package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** "Already have an account / remembered the password" link: back to the login page. */
class HasAccountClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    HasAccountClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.loginPager.setCurrentItem(0);
    }
}
