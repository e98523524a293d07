/*
 * Handles a tap on a province row. It records and highlights the province, loads that province's
 * cities into the city list, and scrolls the list back to the top.
 */
package com.dalrator.sdk.ui.stage.wlsj;

import android.view.View;
import android.widget.AdapterView;

import com.dalrator.sdk.ui.module.shared.city.CityItem;

/** Province row: highlights it and lists its cities. */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    private final Wlsj_ChooseCityActivity activity;

    ProvinceItemClickListener(Wlsj_ChooseCityActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // CityItemClickListener reads this index to know which province's cities it is indexing.
        activity.selectedProvince = position;
        activity.provinceAdapter.selectedIndex = position;
        activity.provinceAdapter.notifyDataSetChanged();
        activity.cityAdapter.setCities(((CityItem) activity.provinces.get(position)).cities);
        activity.cityAdapter.notifyDataSetChanged();
        // Without this, the city list could keep the scroll position of the previous province.
        activity.cityList.setSelection(0);
    }
}
