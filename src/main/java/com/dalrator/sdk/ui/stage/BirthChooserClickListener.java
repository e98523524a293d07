package com.dalrator.sdk.ui.stage;

import android.view.View;

/** Birthday field: opens the date picker. */
class BirthChooserClickListener implements View.OnClickListener {
    private final LoginUiActivity a;

    BirthChooserClickListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onClick(View v) {
        a.showDatePicker();
    }
}
