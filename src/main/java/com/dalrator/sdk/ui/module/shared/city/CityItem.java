/*
 * Parses the bundled city JSON into one CityItem per province, in array order. The JSON is an
 * object whose "china" array holds entries with a "province" name and a "citys" array of objects
 * carrying "cityname".
 */
package com.dalrator.sdk.ui.module.shared.city;

import android.content.Context;

import com.dalrator.apps.wuliushijie.city.CityJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A province and the names of its cities, read from the app's bundled province list. */
public class CityItem {
    public String name;
    public List<CharSequence> cities = new ArrayList<CharSequence>();

    /**
     * Never returns null. On malformed JSON the error is printed and the provinces parsed so far
     * are returned, possibly none.
     */
    public static List<CityItem> loadProvinces(Context context) {
        List<CityItem> provinces = new ArrayList<CityItem>();
        try {
            JSONArray china = new JSONObject(CityJson.getCityJsonString()).getJSONArray("china");
            for (int i = 0; i < china.length(); i++) {
                CityItem item = new CityItem();
                item.name = china.getJSONObject(i).getString("province");
                JSONArray citys = china.getJSONObject(i).getJSONArray("citys");
                for (int j = 0; j < citys.length(); j++) item.cities.add(citys.getJSONObject(j).getString("cityname"));
                provinces.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinces;
    }
}
