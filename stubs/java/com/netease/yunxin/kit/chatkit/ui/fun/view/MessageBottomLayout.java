// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.chatkit.ui.fun.view.MessageBottomLayout (the chat input bar of the fun style),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.chatkit.ui.fun.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class MessageBottomLayout extends LinearLayout {

    public MessageBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
