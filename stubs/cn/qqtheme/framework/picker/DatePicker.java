// Stand-in for cn.qqtheme AndroidPicker's DatePicker: year/month/day wheels; submit reports the date.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.popup.ConfirmPopup;

public class DatePicker extends ConfirmPopup {
    private int startYear = 1970, endYear = 2100;
    private int year, month, day;
    private NumberPicker yearView, monthView, dayView;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        setSelectedItem(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month counts from 1. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Wheel rows shown around the selection; the stand-in's wheels show their own number of rows. */
    public void setOffset(int offset) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        yearView = wheel(row, startYear, endYear, Math.max(startYear, Math.min(endYear, year)));
        monthView = wheel(row, 1, 12, month);
        dayView = wheel(row, 1, 31, day);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        yearView.setOnValueChangedListener(fixDays);
        monthView.setOnValueChangedListener(fixDays);
        fitDays();
        return row;
    }

    /**
     * These wheels are Android NumberPickers, not the library's own WheelView, so they show plain
     * numbers with no unit labels and use their own row count.
     */
    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearView.getValue(), monthView.getValue() - 1, 1);
        dayView.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Reports the date as year, two-digit month and two-digit day. */
    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(yearView.getValue()), String.format(Locale.US, "%02d", monthView.getValue()),
                    String.format(Locale.US, "%02d", dayView.getValue()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
