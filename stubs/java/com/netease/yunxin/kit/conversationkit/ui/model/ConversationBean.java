// Stand-in for the NetEase IM kit (conversationkit) ConversationBean: one row of the conversation list.
package com.netease.yunxin.kit.conversationkit.ui.model;

import com.netease.yunxin.kit.corekit.im.model.ConversationInfo;

public class ConversationBean {
    public ConversationInfo infoData;

    public ConversationBean(ConversationInfo infoData) {
        this.infoData = infoData;
    }
}
