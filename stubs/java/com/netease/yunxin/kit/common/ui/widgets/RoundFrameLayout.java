// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout (a frame with round corners),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
