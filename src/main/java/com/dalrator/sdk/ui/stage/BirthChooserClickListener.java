/*
 * Passes every tap on the birthday field to the login screen's showDatePicker.
 */
package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Birthday field: opens the date picker. */
class BirthChooserClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    BirthChooserClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
