// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout (the chat input bar),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.chatkit.ui.normal.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class MessageBottomLayout extends LinearLayout {

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
