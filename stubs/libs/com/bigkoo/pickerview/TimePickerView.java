// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves: a dialog
// with one wheel for each field that setType turns on (year, month, day, hour, minute, second),
// kept within the range; "确定" hands the chosen time to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A Dialog here, while the 3.x library attaches its picker to the activity's content view by
 * default.
 */
public class TimePickerView extends Dialog {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Builder builder;

    private TimePickerView(final Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(builder.context);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = new NumberPicker(builder.context);
            // Only the year wheel keeps to setRangDate here, and getTime clamps picks outside the
            // range. The library also narrows the month and day wheels at the range's ends and
            // refits the day count when the month or year changes.
            wheels[i].setMinValue(i == 0 ? builder.start.get(Calendar.YEAR) : date.getActualMinimum(FIELDS[i]));
            wheels[i].setMaxValue(i == 0 ? builder.end.get(Calendar.YEAR) : date.getActualMaximum(FIELDS[i]));
            wheels[i].setValue(date.get(FIELDS[i]));
            if (FIELDS[i] == Calendar.MONTH) {
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.valueOf(value + 1);
                    }
                });
            }
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        Button ok = new Button(builder.context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.listener.onTimeSelect(getTime(), v);
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private Date getTime() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                chosen.set(FIELDS[i], wheels[i].getValue());
            }
        }
        if (chosen.before(builder.start)) {
            return builder.start.getTime();
        }
        return chosen.after(builder.end) ? builder.end.getTime() : chosen.getTime();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar start;
        private Calendar end;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31);
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Ignored here, while in the library it chooses whether unit labels show only on the
         * centre row.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
