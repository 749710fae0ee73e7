/*
 * Displays the custom attachment as a centred, white chat row without avatars, names or a send
 * status. addViewToMessageContainer inflates the custom layout into the message container, and
 * bindData casts the message's attachment to CustomerSampleAttachment. onCommonViewVisibleConfig
 * hides the shared header views, and onLayoutConfig lets the base class lay out the row before
 * recolouring it and re-anchoring the container.
 */
package com.wx.jmpais.module.message;

import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.normal.view.message.viewholder.NormalChatBaseMessageViewHolder;
import com.wx.jmpais.R;
import com.wx.jmpais.utils.LogUtils;

public class CustomerSampleViewHolder extends NormalChatBaseMessageViewHolder {

    private static final String TAG = "ChatStickerViewHolder";

    private View customerView;

    public CustomerSampleViewHolder(ChatBaseMessageViewHolderBinding viewBinding, int viewType) {
        super(viewBinding, viewType);
        LogUtils.d("CustomerSampleViewHolder");
    }

    @Override
    public void addViewToMessageContainer() {
        LogUtils.d("addViewToMessageContainer");
        // Passing the container as the root attaches the inflated layout to it directly.
        customerView = View.inflate(parent.getContext(), R.layout.layout_customer_view, getMessageContainer());
    }

    @Override
    public void bindData(ChatMessageBean currentMessage, ChatMessageBean previousMessage) {
        super.bindData(currentMessage, previousMessage);
        LogUtils.d("bindData");
        this.currentMessage = currentMessage;
        // The cast assumes messages reaching this holder carry a CustomerSampleAttachment; any
        // other attachment type would throw here.
        CustomerSampleAttachment attachment = (CustomerSampleAttachment) currentMessage.getMessageData().getMessage().getAttachment();
        // A null attachment is only logged, and binding carries on without it.
        if (attachment == null) {
            LogUtils.d("attachment = null");
        }
    }

    @Override
    protected void onCommonViewVisibleConfig(ChatMessageBean message) {
        baseViewBinding.otherUsername.setVisibility(View.GONE);
        baseViewBinding.otherUserAvatar.setVisibility(View.GONE);
        baseViewBinding.myAvatar.setVisibility(View.GONE);
        baseViewBinding.myName.setVisibility(View.GONE);
        baseViewBinding.messageStatus.setVisibility(View.GONE);
    }

    @Override
    protected void onLayoutConfig(ChatMessageBean message) {
        // The base layout runs first, so the colour and anchor changes below override what it
        // sets.
        super.onLayoutConfig(message);
        baseViewBinding.messageContainer.setBackgroundColor(Color.rgb(255, 255, 255));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) baseViewBinding.messageContainer.getLayoutParams();
        // Start and end are anchored to the parent's start and end, so the notice is centred in
        // the row; the avatar anchors super set are dropped.
        params.startToEnd = ConstraintLayout.LayoutParams.UNSET;
        params.endToStart = ConstraintLayout.LayoutParams.UNSET;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
    }
}
