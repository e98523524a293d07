package com.dalrator.sdk.ui.module.suyun;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/** OK button of the address form: checks address, name and phone and returns them as JSON under "addressInfo". */
class AddressOkClickListener implements View.OnClickListener {
    private final SuyunAddressInfoActivity a;

    AddressOkClickListener(SuyunAddressInfoActivity activity) {
        this.a = activity;
    }

    @Override
    public void onClick(View v) {
        if (!a.validateAddress() || !a.validateName() || !a.validatePhone()) return;
        try {
            JSONObject json = new JSONObject().put("state", a.state).put("address", a.address)
                    .put("addressNote", a.addressNoteView.getText().toString().trim()).put("name", a.name).put("phone", a.phone)
                    .put("lat", a.lat).put("lon", a.lon).put("province", a.province).put("city", a.city).put("district", a.district);
            a.returnResult("addressInfo", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
