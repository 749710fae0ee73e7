// Stand-in for the NetEase IM kit (chatkit) view binding of chat_base_message_view_holder: the frame of a
// chat row (avatars, names, status) around the message container.
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class ChatBaseMessageViewHolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ContactAvatarView otherUserAvatar;

  public final TextView otherUsername;

  public final ContactAvatarView myAvatar;

  public final TextView myName;

  public final ImageView messageStatus;

  public final FrameLayout messageContainer;

  /**
   * A view missing from the layout just leaves its field null in this stub, unlike generated View
   * Binding code, whose bind step throws a NullPointerException for the missing view.
   */
  private ChatBaseMessageViewHolderBinding(View rootView) {
    this.rootView = (ConstraintLayout) rootView;
    this.otherUserAvatar = rootView.findViewById(R.id.otherUserAvatar);
    this.otherUsername = rootView.findViewById(R.id.otherUsername);
    this.myAvatar = rootView.findViewById(R.id.myAvatar);
    this.myName = rootView.findViewById(R.id.myName);
    this.messageStatus = rootView.findViewById(R.id.messageStatus);
    this.messageContainer = rootView.findViewById(R.id.messageContainer);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatBaseMessageViewHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_base_message_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ChatBaseMessageViewHolderBinding(root);
  }
}
