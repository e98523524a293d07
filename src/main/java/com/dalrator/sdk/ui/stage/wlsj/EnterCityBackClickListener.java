package com.dalrator.sdk.ui.stage.wlsj;

import android.app.Activity;
import android.view.View;

/** Back button of the route search form: closes it without a result. */
class EnterCityBackClickListener implements View.OnClickListener {
    private final Activity activity;

    EnterCityBackClickListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.finish(); }
}
