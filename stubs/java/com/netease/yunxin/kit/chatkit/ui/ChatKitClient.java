// Stand-in for the NetEase IM kit (chatkit) ChatKitClient: the registries of custom message types, read by
// ChatP2PActivity when it shows a message.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import java.util.HashMap;
import java.util.Map;

public class ChatKitClient {
    private static final Map<Integer, Class<? extends CustomAttachment>> attachments = new HashMap<>();
    private static final Map<Integer, Class<? extends NormalChatBaseMessageViewHolder>> viewHolders = new HashMap<>();

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> attachment) {
        attachments.put(type, attachment);
    }

    public static void addCustomViewHolder(int type, Class<? extends NormalChatBaseMessageViewHolder> viewHolder) {
        viewHolders.put(type, viewHolder);
    }

    public static Class<? extends CustomAttachment> getCustomAttach(int type) {
        return attachments.get(type);
    }

    public static Class<? extends NormalChatBaseMessageViewHolder> getCustomViewHolder(int type) {
        return viewHolders.get(type);
    }
}
