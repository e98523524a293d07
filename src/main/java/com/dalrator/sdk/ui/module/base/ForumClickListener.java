package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Title bar forum button: opens the page's forum child (type 18). */
class ForumClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    ForumClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        PageOpener.openChild(module, "18");
    }
}
