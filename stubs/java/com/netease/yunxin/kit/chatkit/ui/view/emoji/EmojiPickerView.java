// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView (the emoji panel),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.chatkit.ui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class EmojiPickerView extends FrameLayout {

    public EmojiPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
