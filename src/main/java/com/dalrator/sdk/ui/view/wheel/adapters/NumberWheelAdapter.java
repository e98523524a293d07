/*
 * Lists the whole numbers from min to max inclusive as wheel rows. Each is printed with
 * String.format when a format is given, or in plain decimal otherwise. Rows are plain TextViews
 * because both layout ids are 0.
 */
package com.dalrator.sdk.ui.view.wheel.adapters;

import android.content.Context;

/** Wheel adapter of the whole numbers min..max, optionally formatted (e.g. "%02d"). */
public class NumberWheelAdapter extends BaseTextWheelAdapter {
    private final int min, max;
    private final String format;

    public NumberWheelAdapter(Context context, int min, int max) {
        this(context, min, max, null);
    }

    public NumberWheelAdapter(Context context, int min, int max, String format) {
        super(context, 0, 0);
        this.min = min;
        this.max = max;
        this.format = format;
    }

    /**
     * Both ends count: min 1 and max 12 give 12 rows.
     */
    @Override
    public int getItemCount() { return max - min + 1; }

    @Override
    protected CharSequence getItemText(int index) {
        // Index 0 maps to min. With min 0 and format "%02d", index 5 reads "05".
        int v = min + index;
        return format != null ? String.format(format, v) : Integer.toString(v);
    }
}
