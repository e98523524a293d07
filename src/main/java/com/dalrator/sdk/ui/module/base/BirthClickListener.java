package com.dalrator.sdk.ui.module.base;

import android.view.View;

/** Profile page's birthday field: opens the date picker. */
class BirthClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    BirthClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.showDatePicker();
    }
}
