// Stand-in for Android-PickerView's TimePickerBuilder (no registry here serves the library),
// written from this app's callers: collects the shown fields, texts, sizes and colours, then builds
// the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final PickerOptions mPickerOptions = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /** Year, month, day, hour, minute, second: which wheels are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        mPickerOptions.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mPickerOptions.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mPickerOptions.cancelText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mPickerOptions.titleText = text;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int sp) {
        mPickerOptions.subCalSize = sp;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        mPickerOptions.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        mPickerOptions.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mPickerOptions.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sp) {
        mPickerOptions.contentTextSize = sp;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
