// Stand-in for the NetEase IM kit (corekit) ConversationInfo: a one-to-one conversation and its last message.
package com.netease.yunxin.kit.corekit.im.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ConversationInfo {
    private final IMMessage lastMessage;

    public ConversationInfo(IMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public UserInfo getUserInfo() {
        return lastMessage.getSession();
    }

    public IMMessage getLastMessage() {
        return lastMessage;
    }
}
