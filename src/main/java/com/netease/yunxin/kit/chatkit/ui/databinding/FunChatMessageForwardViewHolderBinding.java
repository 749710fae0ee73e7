/*
 * Maps the fun_chat_message_forward_view_holder layout onto five typed views under a LinearLayout
 * root: a divider View, three TextViews and a ConstraintLayout Placeholder. inflate creates the
 * view tree and hands it to bind. bind resolves the IDs in a fixed order and either returns a
 * complete binding or throws. A caller can also call bind directly on a tree it inflated itself,
 * as long as its root is a LinearLayout.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageForwardViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the binding offers nothing beyond View methods for this divider without
   * a cast.
   */
  @NonNull
  public final View messageDivider;

  @NonNull
  public final TextView messageMultiTitle;

  @NonNull
  public final TextView messageRecordText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Placeholder placeHolder;

  private FunChatMessageForwardViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull View messageDivider, @NonNull TextView messageMultiTitle,
      @NonNull TextView messageRecordText, @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageDivider = messageDivider;
    this.messageMultiTitle = messageMultiTitle;
    this.messageRecordText = messageRecordText;
    this.messageText = messageText;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the root gets layout params built from that parent. With
   * attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FunChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fun_chat_message_forward_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageForwardViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageDivider;
      View messageDivider = rootView.findViewById(id);
      if (messageDivider == null) {
        break missingId;
      }

      id = R.id.messageMultiTitle;
      TextView messageMultiTitle = rootView.findViewById(id);
      if (messageMultiTitle == null) {
        break missingId;
      }

      id = R.id.messageRecordText;
      TextView messageRecordText = rootView.findViewById(id);
      if (messageRecordText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The resource ID is place_holder while the field is placeHolder, so a failure here is
      // reported under the resource name place_holder.
      id = R.id.place_holder;
      Placeholder placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of any other type passes all five
      // lookups and then fails here with ClassCastException.
      return new FunChatMessageForwardViewHolderBinding((LinearLayout) rootView, messageDivider,
          messageMultiTitle, messageRecordText, messageText, placeHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
