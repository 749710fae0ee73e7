// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView (the voice record panel),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class RecordView extends FrameLayout {

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
