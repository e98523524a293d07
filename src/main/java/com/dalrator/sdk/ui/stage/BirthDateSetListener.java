package com.dalrator.sdk.ui.stage;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** Birthday picker: shows and keeps the date as "yyyy-MM-dd". */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final LoginUiActivity a;

    BirthDateSetListener(LoginUiActivity activity) { this.a = activity; }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        a.profileBirthDate = String.format("%04d-%02d-%02d", year, month + 1, day);
        a.birthChooser.setText(a.profileBirthDate);
        a.birthPicked = true;
    }
}
