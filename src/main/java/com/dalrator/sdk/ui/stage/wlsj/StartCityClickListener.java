/*
 * Handles the start-city field. It marks the start field as the target and opens
 * Wlsj_ChooseCityActivity for a result under the same request code the end field uses.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.content.Intent;
import android.view.View;

import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;

/** Start city field: opens the city picker, whose choice fills this field. */
class StartCityClickListener implements View.OnClickListener {
    private final Wlsj_EnterCityActivity activity;

    StartCityClickListener(Wlsj_EnterCityActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Both fields share one request code, so this flag is the only thing telling the two
        // results apart.
        activity.startSelected = true;
        activity.startActivityForResult(new Intent(activity, Wlsj_ChooseCityActivity.class), DazibaoConstants.chooseAddressRequestCode);
    }
}
