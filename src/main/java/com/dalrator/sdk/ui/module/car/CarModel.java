/*
 * Reads the saved car string from the "dalrator" preferences and splits it at the first "|" into
 * brand and model.
 */
package com.dalrator.sdk.ui.module.car;

import android.content.Context;

/** The user's saved car (brand and model). */
public class CarModel {
    public String brand, model;

    public static String readSaved(Context context) {
        return context.getSharedPreferences("dalrator", Context.MODE_PRIVATE).getString("car", null);
    }

    public static CarModel fromSaved(String saved) {
        // A missing value or no separator gives null. "BYD|Han" gives brand "BYD" and model "Han",
        // and "A|B|C" gives model "B|C".
        if (saved == null || !saved.contains("|")) return null;
        CarModel car = new CarModel();
        car.brand = saved.substring(0, saved.indexOf('|'));
        car.model = saved.substring(saved.indexOf('|') + 1);
        return car;
    }
}
