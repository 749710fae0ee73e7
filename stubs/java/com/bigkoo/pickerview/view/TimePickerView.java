// Stand-in for Android-PickerView's TimePickerView (no registry here serves the library), written
// from this app's callers: wheels for the fields setType turns on (year, month, day, hour, minute,
// second), starting at now; submit gives the chosen Date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0}, MAX = {2100, 12, 31, 23, 59, 59};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar mStart;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        mStart = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!mPickerOptions.type[i]) {
                continue;
            }
            String unit = UNITS[i];
            NumberPicker wheel = newWheel(parent);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            wheel.setFormatter(value -> value + unit);
            wheel.setValue(mStart.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i] = wheel;
        }
        for (int i = 0; i < 2; i++) {
            if (wheels[i] != null) {
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            }
        }
        updateDays();
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void updateDays() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(chosen(2).getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    /** Now with the values of the first wheels; the day starts at 1 so a month change cannot roll over. */
    private Calendar chosen(int fields) {
        Calendar c = (Calendar) mStart.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < fields; i++) {
            if (wheels[i] != null) {
                c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        if (fields > 2 && wheels[2] == null) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(mStart.get(Calendar.DAY_OF_MONTH), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    @Override
    protected void onSubmit(View v) {
        mPickerOptions.timeSelectListener.onTimeSelect(chosen(6).getTime(), v);
    }
}
