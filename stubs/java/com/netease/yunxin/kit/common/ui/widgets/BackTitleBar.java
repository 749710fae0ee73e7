// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.common.ui.widgets.BackTitleBar (a page's title bar),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BackTitleBar extends FrameLayout {

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
