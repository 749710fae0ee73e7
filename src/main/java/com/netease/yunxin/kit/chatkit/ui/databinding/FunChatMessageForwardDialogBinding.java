/*
 * Inflates or wraps the fun_chat_message_forward_dialog layout and exposes its LinearLayout root
 * and three TextViews (cancelTv, p2pTv, teamTv) as typed fields. Both inflate overloads end in
 * bind, which looks up each child by ID and builds an instance only when all three are present.
 * The object holds no state beyond these final view references.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageForwardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView p2pTv;

  @NonNull
  public final TextView teamTv;

  private FunChatMessageForwardDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView p2pTv, @NonNull TextView teamTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.p2pTv = p2pTv;
    this.teamTv = teamTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. attachToRoot is
    // false here, so attaching is left to the explicit addView below and the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fun_chat_message_forward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageForwardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block straight to the error path. id always
    // holds the ID of the last lookup tried, so the message names the first missing view: with
    // cancelTv present but p2pTv absent, it reports p2pTv and teamTv is never searched.
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.p2pTv;
      TextView p2pTv = rootView.findViewById(id);
      if (p2pTv == null) {
        break missingId;
      }

      id = R.id.teamTv;
      TextView teamTv = rootView.findViewById(id);
      if (teamTv == null) {
        break missingId;
      }

      return new FunChatMessageForwardDialogBinding((LinearLayout) rootView, cancelTv, p2pTv,
          teamTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
