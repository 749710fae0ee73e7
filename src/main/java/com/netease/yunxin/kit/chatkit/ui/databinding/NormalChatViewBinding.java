/*
 * Inflates or wraps the main chat screen layout and exposes twenty-four required child views.
 * These are twelve FrameLayouts, five ImageViews, two EditTexts, two TextViews, a
 * MessageBottomLayout, a BackTitleBar and a ChatMessageListView. Both inflate overloads route the
 * new root through bind, which looks every view up by id in a fixed order and stops at the first
 * missing one, throwing with that id's resource name. Only when all twenty-four are found does the
 * private constructor run, so a returned holder never has an unset field. The holder only stores
 * the references and never reads or changes the views.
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
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class NormalChatViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under R.id.chatBottomInputLayout is not a MessageBottomLayout, the assignment in
   * bind throws ClassCastException. The same holds for every typed field in this class.
   */
  @NonNull
  public final MessageBottomLayout chatBottomInputLayout;

  @NonNull
  public final ImageView chatMsgMultiDeleteIv;

  @NonNull
  public final FrameLayout chatMsgMultiDeleteLayout;

  @NonNull
  public final FrameLayout chatMsgMultiSelectLayout;

  @NonNull
  public final ImageView chatMsgMultiTransmitIv;

  @NonNull
  public final FrameLayout chatMsgMultiTransmitLayout;

  @NonNull
  public final ImageView chatMsgSingleTransmitIv;

  @NonNull
  public final FrameLayout chatMsgSingleTransmitLayout;

  /**
   * chatRichContentEt and chatRichTitleEt share the EditText type, so exchanging their ids in bind
   * compiles and runs but ties each field to the other box.
   */
  @NonNull
  public final EditText chatRichContentEt;

  @NonNull
  public final FrameLayout chatRichLayout;

  @NonNull
  public final ImageView chatRichSend;

  @NonNull
  public final FrameLayout chatRichSendLayout;

  @NonNull
  public final ImageView chatRichSwitch;

  @NonNull
  public final FrameLayout chatRichSwitchLayout;

  @NonNull
  public final EditText chatRichTitleEt;

  /**
   * chatViewBody, chatViewBodyBottom, chatViewBodyTop, chatViewBottom and chatViewTitleLayout are
   * FrameLayouts, as are seven container fields above. Each one is required, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final FrameLayout chatViewBody;

  @NonNull
  public final FrameLayout chatViewBodyBottom;

  @NonNull
  public final FrameLayout chatViewBodyTop;

  @NonNull
  public final FrameLayout chatViewBottom;

  @NonNull
  public final BackTitleBar chatViewTitle;

  @NonNull
  public final FrameLayout chatViewTitleLayout;

  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final TextView tvInputTip;

  /**
   * tvInputTip and tvNotification are the only plain TextViews and are resolved last, so a missing
   * one is reported only after every other view was found.
   */
  @NonNull
  public final TextView tvNotification;

  /**
   * The constructor takes twenty-four views after the root, and twelve of them are FrameLayouts.
   * Arguments of the same type can be reordered without a compile error, so the parameter order
   * here and the call at the end of bind must stay in step.
   */
  private NormalChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull FrameLayout chatMsgMultiDeleteLayout,
      @NonNull FrameLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgMultiTransmitIv,
      @NonNull FrameLayout chatMsgMultiTransmitLayout,
      @NonNull ImageView chatMsgSingleTransmitIv,
      @NonNull FrameLayout chatMsgSingleTransmitLayout,
      @NonNull EditText chatRichContentEt,
      @NonNull FrameLayout chatRichLayout,
      @NonNull ImageView chatRichSend,
      @NonNull FrameLayout chatRichSendLayout,
      @NonNull ImageView chatRichSwitch,
      @NonNull FrameLayout chatRichSwitchLayout,
      @NonNull EditText chatRichTitleEt,
      @NonNull FrameLayout chatViewBody,
      @NonNull FrameLayout chatViewBodyBottom,
      @NonNull FrameLayout chatViewBodyTop,
      @NonNull FrameLayout chatViewBottom,
      @NonNull BackTitleBar chatViewTitle,
      @NonNull FrameLayout chatViewTitleLayout,
      @NonNull ChatMessageListView messageView,
      @NonNull TextView tvInputTip,
      @NonNull TextView tvNotification) {
    this.rootView = rootView;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgMultiTransmitIv = chatMsgMultiTransmitIv;
    this.chatMsgMultiTransmitLayout = chatMsgMultiTransmitLayout;
    this.chatMsgSingleTransmitIv = chatMsgSingleTransmitIv;
    this.chatMsgSingleTransmitLayout = chatMsgSingleTransmitLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.chatViewBody = chatViewBody;
    this.chatViewBodyBottom = chatViewBodyBottom;
    this.chatViewBodyTop = chatViewBodyTop;
    this.chatViewBottom = chatViewBottom;
    this.chatViewTitle = chatViewTitle;
    this.chatViewTitleLayout = chatViewTitleLayout;
    this.messageView = messageView;
    this.tvInputTip = tvInputTip;
    this.tvNotification = tvNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment is done below only when attachToParent is true,
    // which requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.normal_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the field order. Each assignment to id comes before its findViewById so
      // that a break leaves id naming the view that was not found.
      id = R.id.chatBottomInputLayout;
      MessageBottomLayout chatBottomInputLayout = rootView.findViewById(id);
      if (chatBottomInputLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteIv;
      ImageView chatMsgMultiDeleteIv = rootView.findViewById(id);
      if (chatMsgMultiDeleteIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiDeleteLayout;
      FrameLayout chatMsgMultiDeleteLayout = rootView.findViewById(id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      FrameLayout chatMsgMultiSelectLayout = rootView.findViewById(id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitIv;
      ImageView chatMsgMultiTransmitIv = rootView.findViewById(id);
      if (chatMsgMultiTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiTransmitLayout;
      FrameLayout chatMsgMultiTransmitLayout = rootView.findViewById(id);
      if (chatMsgMultiTransmitLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitIv;
      ImageView chatMsgSingleTransmitIv = rootView.findViewById(id);
      if (chatMsgSingleTransmitIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleTransmitLayout;
      FrameLayout chatMsgSingleTransmitLayout = rootView.findViewById(id);
      if (chatMsgSingleTransmitLayout == null) {
        break missingId;
      }

      // This run of seven lookups covers the fields prefixed chatRich: two EditTexts, three
      // FrameLayouts and two ImageViews.
      id = R.id.chatRichContentEt;
      EditText chatRichContentEt = rootView.findViewById(id);
      if (chatRichContentEt == null) {
        break missingId;
      }

      id = R.id.chatRichLayout;
      FrameLayout chatRichLayout = rootView.findViewById(id);
      if (chatRichLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSend;
      ImageView chatRichSend = rootView.findViewById(id);
      if (chatRichSend == null) {
        break missingId;
      }

      id = R.id.chatRichSendLayout;
      FrameLayout chatRichSendLayout = rootView.findViewById(id);
      if (chatRichSendLayout == null) {
        break missingId;
      }

      id = R.id.chatRichSwitch;
      ImageView chatRichSwitch = rootView.findViewById(id);
      if (chatRichSwitch == null) {
        break missingId;
      }

      id = R.id.chatRichSwitchLayout;
      FrameLayout chatRichSwitchLayout = rootView.findViewById(id);
      if (chatRichSwitchLayout == null) {
        break missingId;
      }

      id = R.id.chatRichTitleEt;
      EditText chatRichTitleEt = rootView.findViewById(id);
      if (chatRichTitleEt == null) {
        break missingId;
      }

      // From here the ids use underscores, such as R.id.chat_view_body for chatViewBody, so
      // searching the layout for a field name will not find these views, except for messageView.
      id = R.id.chat_view_body;
      FrameLayout chatViewBody = rootView.findViewById(id);
      if (chatViewBody == null) {
        break missingId;
      }

      id = R.id.chat_view_body_bottom;
      FrameLayout chatViewBodyBottom = rootView.findViewById(id);
      if (chatViewBodyBottom == null) {
        break missingId;
      }

      id = R.id.chat_view_body_top;
      FrameLayout chatViewBodyTop = rootView.findViewById(id);
      if (chatViewBodyTop == null) {
        break missingId;
      }

      id = R.id.chat_view_bottom;
      FrameLayout chatViewBottom = rootView.findViewById(id);
      if (chatViewBottom == null) {
        break missingId;
      }

      // R.id.chat_view_title must resolve to a BackTitleBar and R.id.chat_view_title_layout to a
      // FrameLayout, so exchanging the two ids throws ClassCastException at assignment.
      id = R.id.chat_view_title;
      BackTitleBar chatViewTitle = rootView.findViewById(id);
      if (chatViewTitle == null) {
        break missingId;
      }

      id = R.id.chat_view_title_layout;
      FrameLayout chatViewTitleLayout = rootView.findViewById(id);
      if (chatViewTitleLayout == null) {
        break missingId;
      }

      // messageView keeps a camel-case id, unlike its neighbours, and the view must be a
      // ChatMessageListView.
      id = R.id.messageView;
      ChatMessageListView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TextView tvInputTip = rootView.findViewById(id);
      if (tvInputTip == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all
      // twenty-four lookups have already succeeded.
      return new NormalChatViewBinding((LinearLayout) rootView, chatBottomInputLayout,
          chatMsgMultiDeleteIv, chatMsgMultiDeleteLayout, chatMsgMultiSelectLayout,
          chatMsgMultiTransmitIv, chatMsgMultiTransmitLayout, chatMsgSingleTransmitIv,
          chatMsgSingleTransmitLayout, chatRichContentEt, chatRichLayout, chatRichSend,
          chatRichSendLayout, chatRichSwitch, chatRichSwitchLayout, chatRichTitleEt, chatViewBody,
          chatViewBodyBottom, chatViewBodyTop, chatViewBottom, chatViewTitle, chatViewTitleLayout,
          messageView, tvInputTip, tvNotification);
    }
    // Example: if the first twenty-two views exist but R.id.tv_input_tip is absent, id holds that
    // value at the break. The message then names the tv_input_tip resource, and tv_notification is
    // never checked even if it is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
