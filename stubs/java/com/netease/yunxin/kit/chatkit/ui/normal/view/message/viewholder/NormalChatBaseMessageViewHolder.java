// Stand-in for the NetEase IM kit (chatkit) NormalChatBaseMessageViewHolder: the base of a chat row. A
// subclass adds its own view to the message container and may change the common views and the layout.
package com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

public class NormalChatBaseMessageViewHolder extends RecyclerView.ViewHolder {
    protected ViewGroup parent;
    protected ChatMessageBean currentMessage;
    protected ChatBaseMessageViewHolderBinding baseViewBinding;

    public NormalChatBaseMessageViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding.getRoot());
        parent = viewBinding.getRoot();
        baseViewBinding = viewBinding;
        addViewToMessageContainer();
    }

    public void addViewToMessageContainer() {
    }

    public ViewGroup getMessageContainer() {
        return baseViewBinding.messageContainer;
    }

    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
        currentMessage = message;
        IMMessage imMessage = message.getMessageData().getMessage();
        baseViewBinding.otherUsername.setText(imMessage.getSession().getName());
        baseViewBinding.myName.setText(NIMClient.getAccount());
        onCommonViewVisibleConfig(message);
        onLayoutConfig(message);
    }

    /** Incoming rows show the other side's avatar and name, outgoing rows mine. */
    protected void onCommonViewVisibleConfig(ChatMessageBean message) {
        boolean out = message.getMessageData().getMessage().isOut();
        baseViewBinding.otherUserAvatar.setVisibility(out ? View.GONE : View.VISIBLE);
        baseViewBinding.otherUsername.setVisibility(out ? View.GONE : View.VISIBLE);
        baseViewBinding.myAvatar.setVisibility(out ? View.VISIBLE : View.GONE);
        baseViewBinding.myName.setVisibility(out ? View.VISIBLE : View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    /** Incoming messages sit beside the other side's avatar, outgoing ones beside mine. */
    protected void onLayoutConfig(ChatMessageBean message) {
        boolean out = message.getMessageData().getMessage().isOut();
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        params.startToEnd = out ? ConstraintLayout.LayoutParams.UNSET : baseViewBinding.otherUserAvatar.getId();
        params.endToStart = out ? baseViewBinding.myAvatar.getId() : ConstraintLayout.LayoutParams.UNSET;
        baseViewBinding.messageContainer.setLayoutParams(params);
    }
}
