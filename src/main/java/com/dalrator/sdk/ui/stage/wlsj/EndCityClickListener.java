/*
 * Handles the end-city field. It marks the end field as the target and opens
 * Wlsj_ChooseCityActivity for a result under DazibaoConstants.chooseAddressRequestCode.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.content.Intent;
import android.view.View;

import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;

/** End city field: opens the city picker, whose choice fills this field. */
class EndCityClickListener implements View.OnClickListener {
    private final Wlsj_EnterCityActivity activity;

    EndCityClickListener(Wlsj_EnterCityActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // startSelected false tells the form that the picker's result is meant for the end field.
        activity.startSelected = false;
        activity.startActivityForResult(new Intent(activity, Wlsj_ChooseCityActivity.class), DazibaoConstants.chooseAddressRequestCode);
    }
}
