// Stand-in for the NetEase IM kit (conversationkit) ItemClickListener: clicks on a conversation row.
package com.netease.yunxin.kit.conversationkit.ui;

import android.content.Context;

import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;

public interface ItemClickListener {

    default boolean onClick(Context context, ConversationBean data, int position) {
        return false;
    }

    default boolean onAvatarClick(Context context, ConversationBean data, int position) {
        return false;
    }
}
