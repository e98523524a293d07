package com.dalrator.sdk.ui.module.suyun;

import android.content.Intent;
import android.view.View;

import com.dalrator.sdk.ui.module.dazibao.DazibaoConstants;
import com.dalrator.sdk.ui.stage.PoiSearchActivity;

/** Address field of the address form: opens the place search, whose pick comes back as "address_from". */
class AddressFieldClickListener implements View.OnClickListener {
    private final SuyunAddressInfoActivity activity;

    AddressFieldClickListener(SuyunAddressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, PoiSearchActivity.class), DazibaoConstants.addressRequestCode);
    }
}
