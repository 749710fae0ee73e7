/*
 * Inflates and binds the chat input bar layout, resolving each named child of
 * R.layout.normal_chat_message_bottom_view into a public final field so callers reach those views
 * without further lookups. Both inflate overloads funnel into bind, which performs eighteen
 * findViewById lookups in a fixed order and builds the binding only when every one succeeds. The
 * root view itself fills chatMessageInputRoot. The first lookup that returns null stops the rest
 * and raises a NullPointerException naming that id. The constructor is private, so bind is the
 * only way an instance is created.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.RecordView;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class NormalChatMessageBottomViewBinding implements ViewBinding {
  /**
   * Layout root handed back by getRoot; bind passes the same ConstraintLayout instance in as
   * chatMessageInputRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatMessageActionContainer;

  @NonNull
  public final ViewPager2 chatMessageActionsPanel;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group chatMessageEditInput;

  @NonNull
  public final EmojiPickerView chatMessageEmojiView;

  @NonNull
  public final LinearLayout chatMessageInputBarLayout;

  @NonNull
  public final FrameLayout chatMessageInputContainer;

  @NonNull
  public final EditText chatMessageInputEt;

  @NonNull
  public final RoundFrameLayout chatMessageInputLayout;

  @NonNull
  public final FrameLayout chatMessageInputLeftContainer;

  @NonNull
  public final FrameLayout chatMessageInputRightContainer;

  /**
   * Not looked up by id: bind casts the root view into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout chatMessageInputRoot;

  @NonNull
  public final RecordView chatMessageRecordView;

  @NonNull
  public final TextView chatMessageVoiceInTip;

  @NonNull
  public final ImageView chatMsgInputSwitch;

  @NonNull
  public final FrameLayout chatMsgInputSwitchLayout;

  @NonNull
  public final EditText chatRichEt;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final LinearLayout llyReply;

  @NonNull
  public final TextView tvReplyContent;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null here; it only
   * stores references.
   */
  private NormalChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatMessageActionContainer, @NonNull ViewPager2 chatMessageActionsPanel,
      @NonNull Group chatMessageEditInput, @NonNull EmojiPickerView chatMessageEmojiView,
      @NonNull LinearLayout chatMessageInputBarLayout,
      @NonNull FrameLayout chatMessageInputContainer, @NonNull EditText chatMessageInputEt,
      @NonNull RoundFrameLayout chatMessageInputLayout,
      @NonNull FrameLayout chatMessageInputLeftContainer,
      @NonNull FrameLayout chatMessageInputRightContainer,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull RecordView chatMessageRecordView,
      @NonNull TextView chatMessageVoiceInTip, @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout, @NonNull EditText chatRichEt,
      @NonNull ImageView ivReplyClose, @NonNull LinearLayout llyReply,
      @NonNull TextView tvReplyContent) {
    this.rootView = rootView;
    this.chatMessageActionContainer = chatMessageActionContainer;
    this.chatMessageActionsPanel = chatMessageActionsPanel;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageEmojiView = chatMessageEmojiView;
    this.chatMessageInputBarLayout = chatMessageInputBarLayout;
    this.chatMessageInputContainer = chatMessageInputContainer;
    this.chatMessageInputEt = chatMessageInputEt;
    this.chatMessageInputLayout = chatMessageInputLayout;
    this.chatMessageInputLeftContainer = chatMessageInputLeftContainer;
    this.chatMessageInputRightContainer = chatMessageInputRightContainer;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMessageRecordView = chatMessageRecordView;
    this.chatMessageVoiceInTip = chatMessageVoiceInTip;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.ivReplyClose = ivReplyClose;
    this.llyReply = llyReply;
    this.tvReplyContent = tvReplyContent;
  }

  /**
   * Satisfies ViewBinding by returning the inflated root, which is also chatMessageInputRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, which
    // bind relies on when it casts the root; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.normal_chat_message_bottom_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Every break jumps past the return to the error path after this block; only a full set of
    // successful lookups reaches the constructor call.
    missingId: {
      id = R.id.chat_message_action_container;
      RecyclerView chatMessageActionContainer = rootView.findViewById(id);
      if (chatMessageActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_actions_panel;
      ViewPager2 chatMessageActionsPanel = rootView.findViewById(id);
      if (chatMessageActionsPanel == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = rootView.findViewById(id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      id = R.id.chat_message_emoji_view;
      EmojiPickerView chatMessageEmojiView = rootView.findViewById(id);
      if (chatMessageEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_message_input_bar_layout;
      LinearLayout chatMessageInputBarLayout = rootView.findViewById(id);
      if (chatMessageInputBarLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_container;
      FrameLayout chatMessageInputContainer = rootView.findViewById(id);
      if (chatMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_et;
      EditText chatMessageInputEt = rootView.findViewById(id);
      if (chatMessageInputEt == null) {
        break missingId;
      }

      id = R.id.chat_message_input_layout;
      RoundFrameLayout chatMessageInputLayout = rootView.findViewById(id);
      if (chatMessageInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_input_left_container;
      FrameLayout chatMessageInputLeftContainer = rootView.findViewById(id);
      if (chatMessageInputLeftContainer == null) {
        break missingId;
      }

      id = R.id.chat_message_input_right_container;
      FrameLayout chatMessageInputRightContainer = rootView.findViewById(id);
      if (chatMessageInputRightContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a layout whose root is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view error.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

      id = R.id.chat_message_record_view;
      RecordView chatMessageRecordView = rootView.findViewById(id);
      if (chatMessageRecordView == null) {
        break missingId;
      }

      id = R.id.chat_message_voice_in_tip;
      TextView chatMessageVoiceInTip = rootView.findViewById(id);
      if (chatMessageVoiceInTip == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitch;
      ImageView chatMsgInputSwitch = rootView.findViewById(id);
      if (chatMsgInputSwitch == null) {
        break missingId;
      }

      id = R.id.chatMsgInputSwitchLayout;
      FrameLayout chatMsgInputSwitchLayout = rootView.findViewById(id);
      if (chatMsgInputSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichEt;
      EditText chatRichEt = rootView.findViewById(id);
      if (chatRichEt == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = rootView.findViewById(id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.llyReply;
      LinearLayout llyReply = rootView.findViewById(id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.tvReplyContent;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      return new NormalChatMessageBottomViewBinding((ConstraintLayout) rootView,
          chatMessageActionContainer, chatMessageActionsPanel, chatMessageEditInput,
          chatMessageEmojiView, chatMessageInputBarLayout, chatMessageInputContainer,
          chatMessageInputEt, chatMessageInputLayout, chatMessageInputLeftContainer,
          chatMessageInputRightContainer, chatMessageInputRoot, chatMessageRecordView,
          chatMessageVoiceInTip, chatMsgInputSwitch, chatMsgInputSwitchLayout, chatRichEt,
          ivReplyClose, llyReply, tvReplyContent);
    }
    // getResourceName turns the numeric id into its full package:id/name form. For example, if
    // chat_message_emoji_view is absent, the first three lookups succeed, the fourth breaks, and
    // the message names chat_message_emoji_view; the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
