/*
 * Handles a tap on a city row in the picker. It builds {"province","city"} from the selected
 * province and the tapped city, returns it as the "WLSJ_chooseAddress" extra with RESULT_OK, and
 * closes the picker.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalrator.sdk.ui.module.shared.city.CityItem;

import org.json.JSONException;
import org.json.JSONObject;

/** City row: returns {"province","city"} under "WLSJ_chooseAddress". */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    private final Wlsj_ChooseCityActivity activity;

    CityItemClickListener(Wlsj_ChooseCityActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // selectedProvince is set by ProvinceItemClickListener, and position indexes that
        // province's city list.
        CityItem province = (CityItem) activity.provinces.get(activity.selectedProvince);
        try {
            String json = new JSONObject().put("province", province.name).put("city", province.cities.get(position).toString()).toString();
            // The activity's own intent is reused when it has one, so its extras go back with the
            // result.
            Intent intent = activity.intent != null ? activity.intent : new Intent();
            activity.setResult(Activity.RESULT_OK, intent.putExtra("WLSJ_chooseAddress", json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The picker finishes even when building the JSON failed; in that case this click sets no
        // result.
        activity.finish();
    }
}
