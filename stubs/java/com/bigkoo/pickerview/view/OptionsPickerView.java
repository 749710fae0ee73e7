// Stand-in for Android-PickerView's OptionsPickerView (no registry here serves the library),
// written from this app's callers: one or two linked lists of items (the second level follows the
// item chosen in the first); submit gives the chosen indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private List<?> mOptions1Items;
    private List<? extends List<?>> mOptions2Items;
    private NumberPicker wheel1, wheel2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        // These lists are only stored here and are read when show() builds the wheels, so calling
        // setPicker on an open picker changes nothing in this stub; the library pushes the lists
        // to its wheels at once.
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    @Override
    protected void addWheels(LinearLayout wheels) {
        wheel1 = newWheel(wheels);
        fill(wheel1, mOptions1Items);
        if (mOptions2Items != null) {
            wheel2 = newWheel(wheels);
            fill(wheel2, mOptions2Items.isEmpty() ? null : mOptions2Items.get(0));
            // Here a new first-level choice refills the second wheel and moves it back to index 0;
            // the library keeps the second wheel's index and only clamps it to the last item of
            // the new list.
            wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fill(wheel2, mOptions2Items.get(newVal)));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(), 0, v);
    }
}
