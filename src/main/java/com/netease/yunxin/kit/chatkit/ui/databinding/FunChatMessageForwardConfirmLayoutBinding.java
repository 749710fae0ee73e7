/*
 * Gives typed, non-null access to the ten child views of the
 * fun_chat_message_forward_confirm_layout layout, whose root is a ConstraintLayout. The children
 * include an EditText, a RecyclerView and several TextViews. Inflation builds the tree and passes
 * the root to bind, which resolves every id once, in declaration order, and builds an immutable
 * holder. A missing id aborts binding with an exception naming that id, so callers never get a
 * holder with a null field.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageForwardConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * verticalLine.
   */
  @NonNull
  public final View baseline;

  @NonNull
  public final EditText messageInputEt;

  @NonNull
  public final FrameLayout messageInputLayout;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View verticalLine;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been
   * checked.
   */
  private FunChatMessageForwardConfirmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View baseline, @NonNull EditText messageInputEt,
      @NonNull FrameLayout messageInputLayout, @NonNull RecyclerView rvAvatar,
      @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvNickname,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.messageInputEt = messageInputEt;
    this.messageInputLayout = messageInputLayout;
    this.rvAvatar = rvAvatar;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageForwardConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageForwardConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. The root is added below, which requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fun_chat_message_forward_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageForwardConfirmLayoutBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // The ten lookups run top to bottom and stop at the first null. For instance, with tv_send
    // absent, tv_title and verticalLine are never searched and the error names tv_send.
    missingId: {
      id = R.id.baseline;
      View baseline = rootView.findViewById(id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.messageInputEt;
      EditText messageInputEt = rootView.findViewById(id);
      if (messageInputEt == null) {
        break missingId;
      }

      id = R.id.messageInputLayout;
      FrameLayout messageInputLayout = rootView.findViewById(id);
      if (messageInputLayout == null) {
        break missingId;
      }

      id = R.id.rv_avatar;
      RecyclerView rvAvatar = rootView.findViewById(id);
      if (rvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even after all ten lookups succeeded.
      return new FunChatMessageForwardConfirmLayoutBinding((ConstraintLayout) rootView, baseline,
          messageInputEt, messageInputLayout, rvAvatar, tvCancel, tvMessage, tvNickname, tvSend,
          tvTitle, verticalLine);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
