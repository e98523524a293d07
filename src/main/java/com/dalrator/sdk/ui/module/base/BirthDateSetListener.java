/*
 * Formats the date chosen in the picker into the module's birthday field.
 */
package com.dalrator.sdk.ui.module.base;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Writes the picked birthday into the profile page as yyyy-MM-dd. */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final SpotliveModule module;

    BirthDateSetListener(SpotliveModule module) {
        this.module = module;
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month is 0-based, so it is shifted by one: year 1990, month 0, day 5
        // becomes 1990-01-05.
        module.birthValue.setText(String.format("%d-%02d-%02d", year, month + 1, day));
    }
}
