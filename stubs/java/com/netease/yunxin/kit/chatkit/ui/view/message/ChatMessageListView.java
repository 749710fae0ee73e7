// Stand-in for the NetEase IM kit view com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView (the message list),
// inflated by the kit's view bindings.
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ChatMessageListView extends RecyclerView {

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
