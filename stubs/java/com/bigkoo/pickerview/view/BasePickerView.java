// Stand-in for Android-PickerView's picker base (no registry here serves the library): a dialog at
// the bottom with a bar (cancel, title, submit) over a row of NumberPicker wheels. Submit hands the
// choice to the listener and closes the dialog; cancel closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private TextView tvTitle;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public void setTitleText(String text) {
        mPickerOptions.titleText = text;
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    public void show() {
        Context context = mPickerOptions.context;
        // This stub always opens the picker as its own Dialog pinned to the bottom of the window;
        // the library, unless set to dialog mode, lays its picker view over the activity's decor
        // view instead.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView btnCancel = barText(context, mPickerOptions.cancelText, mPickerOptions.cancelColor, mPickerOptions.subCalSize);
        btnCancel.setOnClickListener(v -> dialog.dismiss());
        tvTitle = barText(context, mPickerOptions.titleText, Color.BLACK, mPickerOptions.subCalSize + 1);
        TextView btnSubmit = barText(context, mPickerOptions.submitText, mPickerOptions.submitColor, mPickerOptions.subCalSize);
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dialog.dismiss();
        });
        bar.addView(btnCancel);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        tvTitle.setGravity(Gravity.CENTER);
        bar.addView(btnSubmit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(mPickerOptions.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        addWheels(wheels);
        root.addView(wheels);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private static TextView barText(Context context, String text, int color, int sp) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(sp);
        return tv;
    }

    protected NumberPicker newWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.contentTextSize,
                mPickerOptions.context.getResources().getDisplayMetrics()));
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    protected abstract void addWheels(LinearLayout wheels);

    protected abstract void onSubmit(View v);
}
