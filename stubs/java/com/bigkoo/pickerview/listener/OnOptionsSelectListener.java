// Stand-in for Android-PickerView's OnOptionsSelectListener (no registry here serves the library),
// written from this app's callers: gets the chosen index of each level on submit.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
