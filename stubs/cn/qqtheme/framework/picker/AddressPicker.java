// Stand-in for cn.qqtheme AndroidPicker's AddressPicker: province and city wheels over the given data.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;

import cn.qqtheme.framework.popup.ConfirmPopup;

/**
 * Submitting this picker reports nothing, because onSubmit is not overridden here, while the
 * library's AddressPicker hands the picked place to its pick listener.
 */
public class AddressPicker extends ConfirmPopup {
    private final ArrayList<Province> provinces;
    private int provinceIndex, cityIndex;
    private NumberPicker cityView;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Names may be given without their suffix, e.g. "广东" for "广东省". */
    public void setSelectedItem(String province, String city) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).name.startsWith(province)) {
                provinceIndex = i;
                ArrayList<City> cities = provinces.get(i).cities;
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).name.startsWith(city)) {
                        cityIndex = j;
                    }
                }
            }
        }
    }

    /**
     * Only a province wheel and a city wheel are built here, whereas the library's picker also has
     * a county wheel unless that wheel is hidden.
     */
    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        NumberPicker provinceView = new NumberPicker(activity);
        cityView = new NumberPicker(activity);
        row.addView(provinceView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(cityView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        String[] names = new String[Math.max(1, provinces.size())];
        names[0] = "";
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).name;
        }
        fill(provinceView, names, provinceIndex);
        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                fillCities();
            }
        });
        cityView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
            }
        });
        fillCities();
        return row;
    }

    private void fillCities() {
        ArrayList<City> cities = provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceIndex).cities;
        String[] names = new String[Math.max(1, cities.size())];
        names[0] = "";
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).name;
        }
        fill(cityView, names, cityIndex);
    }

    private static void fill(NumberPicker wheel, String[] names, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(index, names.length - 1));
    }

    public static class Province {
        final String name;
        final ArrayList<City> cities;

        public Province(String name, ArrayList<City> cities) {
            this.name = name;
            this.cities = cities;
        }
    }

    public static class City {
        final String name;

        public City(String name) {
            this.name = name;
        }
    }
}
