/*
 * Turns a picked map place into a JSON string with the place's title, its combined
 * city/district/snippet text, its latitude and longitude, and its province, city and district
 * names.
 */
package com.dalrator.sdk.ui.stage;

import com.amap.api.services.core.PoiItem;

import org.json.JSONException;
import org.json.JSONObject;

/** A picked place as the "address_from" JSON that the address form (SuyunAddressInfoActivity) reads. */
class PoiAddressJson {
    static String of(PoiItem poi) {
        try {
            // cityAddressKey joins city name, district (ad name) and snippet with no separator
            // between them.
            return new JSONObject().put("addressKey", poi.getTitle())
                    .put("cityAddressKey", poi.getCityName() + poi.getAdName() + poi.getSnippet())
                    .put("latKey", poi.getLatLonPoint().getLatitude()).put("lonKey", poi.getLatLonPoint().getLongitude())
                    .put("provinceKey", poi.getProvinceName()).put("cityKey", poi.getCityName()).put("districtKey", poi.getAdName()).toString();
        } catch (JSONException e) {
            // If building the JSON fails, an empty object is returned instead of an exception
            // reaching the caller.
            return "{}";
        }
    }
}
