package com.dalrator.sdk.ui.stage.wlsj;

import android.view.View;
import android.widget.AdapterView;

import com.dalrator.sdk.ui.module.shared.city.CityItem;

/** Province row: highlights it and lists its cities. */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    private final Wlsj_ChooseCityActivity a;

    ProvinceItemClickListener(Wlsj_ChooseCityActivity activity) { this.a = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        a.selectedProvince = position;
        a.provinceAdapter.selectedIndex = position;
        a.provinceAdapter.notifyDataSetChanged();
        a.cityAdapter.setCities(((CityItem) a.provinces.get(position)).cities);
        a.cityAdapter.notifyDataSetChanged();
        a.cityList.setSelection(0);
    }
}
