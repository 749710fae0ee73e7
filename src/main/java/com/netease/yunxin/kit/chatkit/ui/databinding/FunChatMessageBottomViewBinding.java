/*
 * Gives typed, non-null access to the views of the fun_chat_message_bottom_view layout. These
 * include library widgets such as a ViewPager2 and a ConstraintLayout Group, and kit widgets such
 * as EmojiPickerView and RoundFrameLayout. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves twenty of the twenty-one public fields by id and takes the remaining
 * one, chatMessageInputRoot, from the root itself. Lookups run in declaration order, and the first
 * missing id aborts the whole bind with an exception naming it, so a returned holder never has a
 * null field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class FunChatMessageBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 actionsPanelVp;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group chatMessageEditInput;

  /**
   * Same object as getRoot's result, since bind assigns the root instead of searching for a child,
   * so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout chatMessageInputRoot;

  @NonNull
  public final ImageView chatMsgInputSwitch;

  @NonNull
  public final FrameLayout chatMsgInputSwitchLayout;

  @NonNull
  public final EditText chatRichEt;

  @NonNull
  public final EmojiPickerView emojiPickerView;

  @NonNull
  public final RadioButton inputAudioRb;

  @NonNull
  public final TextView inputAudioTv;

  @NonNull
  public final LinearLayout inputBarLayout;

  @NonNull
  public final RadioButton inputEmojiRb;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final RoundFrameLayout inputLayout;

  @NonNull
  public final FrameLayout inputLeftLayout;

  @NonNull
  public final FrameLayout inputMoreLayout;

  @NonNull
  public final RadioButton inputMoreRb;

  @NonNull
  public final TextView inputMuteTv;

  @NonNull
  public final FrameLayout inputRightLayout;

  @NonNull
  public final ImageView replyCloseIv;

  @NonNull
  public final TextView replyContentTv;

  @NonNull
  public final RoundFrameLayout replyLayout;

  private FunChatMessageBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 actionsPanelVp, @NonNull Group chatMessageEditInput,
      @NonNull ConstraintLayout chatMessageInputRoot, @NonNull ImageView chatMsgInputSwitch,
      @NonNull FrameLayout chatMsgInputSwitchLayout, @NonNull EditText chatRichEt,
      @NonNull EmojiPickerView emojiPickerView, @NonNull RadioButton inputAudioRb,
      @NonNull TextView inputAudioTv, @NonNull LinearLayout inputBarLayout,
      @NonNull RadioButton inputEmojiRb, @NonNull EditText inputEt,
      @NonNull RoundFrameLayout inputLayout, @NonNull FrameLayout inputLeftLayout,
      @NonNull FrameLayout inputMoreLayout, @NonNull RadioButton inputMoreRb,
      @NonNull TextView inputMuteTv, @NonNull FrameLayout inputRightLayout,
      @NonNull ImageView replyCloseIv, @NonNull TextView replyContentTv,
      @NonNull RoundFrameLayout replyLayout) {
    // Private so that instances come only from bind, which has already checked every argument
    // against null.
    this.rootView = rootView;
    this.actionsPanelVp = actionsPanelVp;
    this.chatMessageEditInput = chatMessageEditInput;
    this.chatMessageInputRoot = chatMessageInputRoot;
    this.chatMsgInputSwitch = chatMsgInputSwitch;
    this.chatMsgInputSwitchLayout = chatMsgInputSwitchLayout;
    this.chatRichEt = chatRichEt;
    this.emojiPickerView = emojiPickerView;
    this.inputAudioRb = inputAudioRb;
    this.inputAudioTv = inputAudioTv;
    this.inputBarLayout = inputBarLayout;
    this.inputEmojiRb = inputEmojiRb;
    this.inputEt = inputEt;
    this.inputLayout = inputLayout;
    this.inputLeftLayout = inputLeftLayout;
    this.inputMoreLayout = inputMoreLayout;
    this.inputMoreRb = inputMoreRb;
    this.inputMuteTv = inputMuteTv;
    this.inputRightLayout = inputRightLayout;
    this.replyCloseIv = replyCloseIv;
    this.replyContentTv = replyContentTv;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the layout, the one a caller adds to a container; it is the
    // same object as chatMessageInputRoot.
    return rootView;
  }

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that attaching follows only the caller's flag. The parent
    // still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fun_chat_message_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageBottomViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each assignment from findViewById casts to the field's type. An id declared on a different
    // view class therefore fails with ClassCastException rather than with the missing-view
    // exception below.
    missingId: {
      id = R.id.actionsPanelVp;
      ViewPager2 actionsPanelVp = rootView.findViewById(id);
      if (actionsPanelVp == null) {
        break missingId;
      }

      id = R.id.chat_message_edit_input;
      Group chatMessageEditInput = rootView.findViewById(id);
      if (chatMessageEditInput == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this field can never be reported missing. The
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout chatMessageInputRoot = (ConstraintLayout) rootView;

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

      id = R.id.emojiPickerView;
      // The generic return is cast to the kit's EmojiPickerView, so the layout must declare this
      // id on that class or a subclass.
      EmojiPickerView emojiPickerView = rootView.findViewById(id);
      if (emojiPickerView == null) {
        break missingId;
      }

      id = R.id.inputAudioRb;
      RadioButton inputAudioRb = rootView.findViewById(id);
      if (inputAudioRb == null) {
        break missingId;
      }

      id = R.id.inputAudioTv;
      TextView inputAudioTv = rootView.findViewById(id);
      if (inputAudioTv == null) {
        break missingId;
      }

      id = R.id.inputBarLayout;
      LinearLayout inputBarLayout = rootView.findViewById(id);
      if (inputBarLayout == null) {
        break missingId;
      }

      id = R.id.inputEmojiRb;
      RadioButton inputEmojiRb = rootView.findViewById(id);
      if (inputEmojiRb == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      RoundFrameLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputLeftLayout;
      FrameLayout inputLeftLayout = rootView.findViewById(id);
      if (inputLeftLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreLayout;
      FrameLayout inputMoreLayout = rootView.findViewById(id);
      if (inputMoreLayout == null) {
        break missingId;
      }

      id = R.id.inputMoreRb;
      RadioButton inputMoreRb = rootView.findViewById(id);
      if (inputMoreRb == null) {
        break missingId;
      }

      id = R.id.inputMuteTv;
      TextView inputMuteTv = rootView.findViewById(id);
      if (inputMuteTv == null) {
        break missingId;
      }

      id = R.id.inputRightLayout;
      FrameLayout inputRightLayout = rootView.findViewById(id);
      if (inputRightLayout == null) {
        break missingId;
      }

      id = R.id.replyCloseIv;
      ImageView replyCloseIv = rootView.findViewById(id);
      if (replyCloseIv == null) {
        break missingId;
      }

      id = R.id.replyContentTv;
      TextView replyContentTv = rootView.findViewById(id);
      if (replyContentTv == null) {
        break missingId;
      }

      // If only this last id were absent, the nineteen earlier lookups would already have run and
      // the message would name replyLayout.
      id = R.id.replyLayout;
      RoundFrameLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded, so every argument is non-null.
      return new FunChatMessageBottomViewBinding((ConstraintLayout) rootView, actionsPanelVp,
          chatMessageEditInput, chatMessageInputRoot, chatMsgInputSwitch, chatMsgInputSwitchLayout,
          chatRichEt, emojiPickerView, inputAudioRb, inputAudioTv, inputBarLayout, inputEmojiRb,
          inputEt, inputLayout, inputLeftLayout, inputMoreLayout, inputMoreRb, inputMuteTv,
          inputRightLayout, replyCloseIv, replyContentTv, replyLayout);
    }
    // Only the id of the first failed lookup is reported. getResourceName gives the full
    // package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
