package com.dalrator.sdk.ui.stage.wlsj;

import android.app.Activity;
import android.view.View;

/** Back button of the city picker: closes it without a result. */
class ChooseCityBackClickListener implements View.OnClickListener {
    private final Activity activity;

    ChooseCityBackClickListener(Activity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.finish(); }
}
