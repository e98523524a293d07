/*
 * Formats the date picked in the birthday dialog as yyyy-MM-dd, shows it on the activity's
 * birthday chooser, and records that a birthday was chosen.
 */
package com.dalrator.sdk.ui.stage;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Birthday picker: shows and keeps the date as "yyyy-MM-dd". */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final LoginUiActivity activity;

    BirthDateSetListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months count from zero, so month + 1 is needed; with %02d, month 0 becomes
        // "01" and day 5 becomes "05".
        activity.profileBirthDate = String.format("%04d-%02d-%02d", year, month + 1, day);
        activity.birthChooser.setText(activity.profileBirthDate);
        // ProfileSubmitClickListener refuses to submit until this flag is set.
        activity.birthPicked = true;
    }
}
