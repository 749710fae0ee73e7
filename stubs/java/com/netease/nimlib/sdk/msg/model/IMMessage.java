// Stand-in for the NetEase IM SDK (nimlib) IMMessage: one one-to-one message in NIMClient's store.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;

/**
 * A class with a public constructor here; in the SDK IMMessage is an interface.
 */
public class IMMessage {
    private final UserInfo session;
    private final boolean out;
    private final String text;
    private final MsgAttachment attachment;
    private final long time = System.currentTimeMillis();

    public IMMessage(UserInfo session, boolean out, String text, MsgAttachment attachment) {
        this.session = session;
        this.out = out;
        this.text = text;
        this.attachment = attachment;
    }

    /** The other side of the conversation. */
    public UserInfo getSession() {
        return session;
    }

    /** True when sent by the logged-in account. */
    public boolean isOut() {
        return out;
    }

    /** The text, or a custom attachment's content. */
    public String getContent() {
        if (text == null && attachment instanceof CustomAttachment) {
            return ((CustomAttachment) attachment).getContent();
        }
        return text;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public long getTime() {
        return time;
    }
}
