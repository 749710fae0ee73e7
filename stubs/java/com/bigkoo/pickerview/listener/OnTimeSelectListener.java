// Stand-in for Android-PickerView's OnTimeSelectListener (no registry here serves the library),
// written from this app's callers: gets the chosen date on submit.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
