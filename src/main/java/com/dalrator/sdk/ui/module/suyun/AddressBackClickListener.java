package com.dalrator.sdk.ui.module.suyun;

import android.app.Activity;
import android.view.View;

/** Back button of the suyun forms: closes the screen without a result. */
class AddressBackClickListener implements View.OnClickListener {
    private final Activity activity;

    AddressBackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
