/*
 * Wraps the platform DatePickerDialog. The setters store the year range, the starting date and a
 * listener. show builds a fresh dialog from them each time, limits it to the range and reports the
 * choice as padded strings.
 */
package com.yl.hezhuangping.widget.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year-month-day picker limited to a range of years; the chosen date comes back as zero-padded
 * year, month (from 1) and day.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    /**
     * These defaults apply unless setRange is called before show.
     */
    private int startYear = 1900;
    private int endYear = 2100;
    private int year;
    /**
     * Month and day count from 1 here; year starts as the current year.
     */
    private int month = 1;
    private int day = 1;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        year = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The dialog counts months from 0, so the stored month is passed in as month - 1.
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int y, int m, int d) {
                if (listener != null) {
                    // The dialog counts months from 0, hence m + 1: a pick of m = 2, d = 5 gives
                    // "03" and "05", and year 7 would give "0007".
                    listener.onDatePicked(String.format(Locale.CHINA, "%04d", y), String.format(Locale.CHINA, "%02d", m + 1),
                            String.format(Locale.CHINA, "%02d", d));
                }
            }
        }, year, month - 1, day);
        Calendar min = Calendar.getInstance();
        // The range runs from 1 January of startYear to 31 December of endYear, at the current
        // time of day.
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }
}
