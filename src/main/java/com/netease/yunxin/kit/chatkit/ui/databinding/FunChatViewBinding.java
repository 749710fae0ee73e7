/*
 * Wraps the chat screen layout: inflate builds the view tree from R.layout.fun_chat_view, and bind
 * finds its 24 required children by id and holds them as typed fields. Callers use either path:
 * inflate (which calls bind), or bind on a view tree they already have. bind looks up every child
 * before the private constructor runs, so a binding exists only when all lookups succeed. A
 * missing id ends in an exception naming that id. After construction the fields never change, and
 * getRoot returns the same root view that bind was given.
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
import com.netease.yunxin.kit.chatkit.ui.fun.view.MessageBottomLayout;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class FunChatViewBinding implements ViewBinding {

  /**
   * Kept private and read only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is a descendant of rootView, found by id in bind and set once in the
   * constructor, so none is null after construction.
   */
  @NonNull
  public final FrameLayout bodyBottomLayout;

  @NonNull
  public final FrameLayout bodyLayout;

  @NonNull
  public final FrameLayout bodyTopLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * findViewById returns whatever type is asked for, so the view under this id must be a
   * MessageBottomLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageBottomLayout chatBottomInputLayout;

  @NonNull
  public final ImageView chatMsgMultiDeleteIv;

  @NonNull
  public final LinearLayout chatMsgMultiDeleteLayout;

  @NonNull
  public final ImageView chatMsgMultiForwardIv;

  @NonNull
  public final LinearLayout chatMsgMultiForwardLayout;

  @NonNull
  public final FrameLayout chatMsgMultiSelectLayout;

  @NonNull
  public final ImageView chatMsgSingleForwardIv;

  @NonNull
  public final LinearLayout chatMsgSingleForwardLayout;

  /**
   * This and chatRichTitleEt are both EditText, found under different ids.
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

  @NonNull
  public final TextView inputTip;

  /**
   * As with chatBottomInputLayout, the view under this id must really be a ChatMessageListView, or
   * bind fails on a bad cast.
   */
  @NonNull
  public final ChatMessageListView messageView;

  @NonNull
  public final TextView notificationTextView;

  @NonNull
  public final BackTitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument; the constructor only stores references and does no checks of its own.
   */
  private FunChatViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bodyBottomLayout, @NonNull FrameLayout bodyLayout,
      @NonNull FrameLayout bodyTopLayout, @NonNull FrameLayout bottomLayout,
      @NonNull MessageBottomLayout chatBottomInputLayout,
      @NonNull ImageView chatMsgMultiDeleteIv,
      @NonNull LinearLayout chatMsgMultiDeleteLayout,
      @NonNull ImageView chatMsgMultiForwardIv,
      @NonNull LinearLayout chatMsgMultiForwardLayout,
      @NonNull FrameLayout chatMsgMultiSelectLayout,
      @NonNull ImageView chatMsgSingleForwardIv,
      @NonNull LinearLayout chatMsgSingleForwardLayout, @NonNull EditText chatRichContentEt,
      @NonNull FrameLayout chatRichLayout, @NonNull ImageView chatRichSend,
      @NonNull FrameLayout chatRichSendLayout, @NonNull ImageView chatRichSwitch,
      @NonNull FrameLayout chatRichSwitchLayout, @NonNull EditText chatRichTitleEt,
      @NonNull TextView inputTip, @NonNull ChatMessageListView messageView,
      @NonNull TextView notificationTextView, @NonNull BackTitleBar titleBar,
      @NonNull FrameLayout titleLayout) {
    this.rootView = rootView;
    this.bodyBottomLayout = bodyBottomLayout;
    this.bodyLayout = bodyLayout;
    this.bodyTopLayout = bodyTopLayout;
    this.bottomLayout = bottomLayout;
    this.chatBottomInputLayout = chatBottomInputLayout;
    this.chatMsgMultiDeleteIv = chatMsgMultiDeleteIv;
    this.chatMsgMultiDeleteLayout = chatMsgMultiDeleteLayout;
    this.chatMsgMultiForwardIv = chatMsgMultiForwardIv;
    this.chatMsgMultiForwardLayout = chatMsgMultiForwardLayout;
    this.chatMsgMultiSelectLayout = chatMsgMultiSelectLayout;
    this.chatMsgSingleForwardIv = chatMsgSingleForwardIv;
    this.chatMsgSingleForwardLayout = chatMsgSingleForwardLayout;
    this.chatRichContentEt = chatRichContentEt;
    this.chatRichLayout = chatRichLayout;
    this.chatRichSend = chatRichSend;
    this.chatRichSendLayout = chatRichSendLayout;
    this.chatRichSwitch = chatRichSwitch;
    this.chatRichSwitchLayout = chatRichSwitchLayout;
    this.chatRichTitleEt = chatRichTitleEt;
    this.inputTip = inputTip;
    this.messageView = messageView;
    this.notificationTextView = notificationTextView;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the stored root typed as LinearLayout, narrowing the View type that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false to the inflater lets it build the root's layout params
    // from parent, leaves attaching to the next step, and makes it return the layout's root rather
    // than parent.
    View root = inflater.inflate(R.layout.fun_chat_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same lookups as a caller's own bind, so inflate fails in the same
    // way if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Checks ids one at a time in the fixed order below and stops at the first one missing, so later
   * ids are not checked at all. findViewById also matches rootView itself, not only its
   * descendants.
   */
  @NonNull
  public static FunChatViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block still knows which lookup
    // failed last.
    int id;
    // Any break missingId skips the return and lands on the throw below; the block itself can only
    // end by returning.
    missingId: {
      // For example, if only chatMsgMultiForwardIv is missing, the first seven lookups pass, id is
      // left at R.id.chatMsgMultiForwardIv, and the exception names that id.
      id = R.id.bodyBottomLayout;
      FrameLayout bodyBottomLayout = rootView.findViewById(id);
      if (bodyBottomLayout == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      FrameLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bodyTopLayout;
      FrameLayout bodyTopLayout = rootView.findViewById(id);
      if (bodyTopLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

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
      LinearLayout chatMsgMultiDeleteLayout = rootView.findViewById(id);
      if (chatMsgMultiDeleteLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardIv;
      ImageView chatMsgMultiForwardIv = rootView.findViewById(id);
      if (chatMsgMultiForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiForwardLayout;
      LinearLayout chatMsgMultiForwardLayout = rootView.findViewById(id);
      if (chatMsgMultiForwardLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgMultiSelectLayout;
      FrameLayout chatMsgMultiSelectLayout = rootView.findViewById(id);
      if (chatMsgMultiSelectLayout == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardIv;
      ImageView chatMsgSingleForwardIv = rootView.findViewById(id);
      if (chatMsgSingleForwardIv == null) {
        break missingId;
      }

      id = R.id.chatMsgSingleForwardLayout;
      LinearLayout chatMsgSingleForwardLayout = rootView.findViewById(id);
      if (chatMsgSingleForwardLayout == null) {
        break missingId;
      }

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

      id = R.id.inputTip;
      TextView inputTip = rootView.findViewById(id);
      if (inputTip == null) {
        break missingId;
      }

      id = R.id.messageView;
      ChatMessageListView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      TextView notificationTextView = rootView.findViewById(id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BackTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a LinearLayout
      // passes all 24 id checks and then fails with ClassCastException.
      return new FunChatViewBinding((LinearLayout) rootView, bodyBottomLayout, bodyLayout,
          bodyTopLayout, bottomLayout, chatBottomInputLayout, chatMsgMultiDeleteIv,
          chatMsgMultiDeleteLayout, chatMsgMultiForwardIv, chatMsgMultiForwardLayout,
          chatMsgMultiSelectLayout, chatMsgSingleForwardIv, chatMsgSingleForwardLayout,
          chatRichContentEt, chatRichLayout, chatRichSend, chatRichSendLayout, chatRichSwitch,
          chatRichSwitchLayout, chatRichTitleEt, inputTip, messageView, notificationTextView,
          titleBar, titleLayout);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
