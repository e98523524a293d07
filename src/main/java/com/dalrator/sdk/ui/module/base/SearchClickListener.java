package com.dalrator.sdk.ui.module.base;

import android.view.View;

import com.dalrator.sdk.engine.AppConfig;

/** Title bar search button: opens the page's search child (type 22) in search mode. */
class SearchClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    SearchClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        AppConfig.preferences.edit().putBoolean("search", true).commit();
        PageOpener.openChild(module, "22");
    }
}
