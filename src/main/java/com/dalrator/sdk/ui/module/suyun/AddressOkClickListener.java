/*
 * Validates the address form and returns it to the opener as JSON text under "addressInfo".
 */
package com.dalrator.sdk.ui.module.suyun;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** OK button of the address form: checks address, name and phone and returns them as JSON under "addressInfo". */
class AddressOkClickListener implements View.OnClickListener {
    private final SuyunAddressInfoActivity activity;

    AddressOkClickListener(SuyunAddressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Short-circuiting stops at the first failing check, so the validators run in the order
        // address, name, phone and only up to the first failure.
        if (!activity.validateAddress() || !activity.validateName() || !activity.validatePhone()) return;
        try {
            // Only the note is read from its view here; every other value comes from activity
            // fields filled earlier by the form and the location callback.
            JSONObject json = new JSONObject().put("state", activity.state).put("address", activity.address)
                    .put("addressNote", activity.addressNoteView.getText().toString().trim()).put("name", activity.name).put("phone", activity.phone)
                    .put("lat", activity.lat).put("lon", activity.lon).put("province", activity.province).put("city", activity.city).put("district", activity.district);
            activity.returnResult("addressInfo", json.toString());
        } catch (JSONException e) {
            // On a JSON error nothing is returned and the form stays open.
            e.printStackTrace();
        }
    }
}
