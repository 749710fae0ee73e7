// Stand-in for the shared part of SmartRefreshLayout 1.x's classic header and footer (no registry
// here serves the library): a centred title whose text follows the pull state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InternalClassics extends LinearLayout {
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_WORKING = 2;
    protected final TextView mTitleText;
    private final String[] mStateTexts;

    protected InternalClassics(Context context, AttributeSet attrs, String... stateTexts) {
        super(context, attrs);
        mStateTexts = stateTexts;
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        // Title only; the library also shows an arrow and progress icon.
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(16);
        addView(mTitleText);
        onStateChanged(STATE_PULL);
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public void onStateChanged(int state) {
        mTitleText.setText(mStateTexts[state]);
    }
}
