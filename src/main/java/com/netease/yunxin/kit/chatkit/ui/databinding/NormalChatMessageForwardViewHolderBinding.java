/*
 * Inflates and binds the forwarded-records message layout: three TextViews and a Placeholder found
 * by id, plus the LinearLayout root exposed as messageForwardLayout. bind checks each id in turn
 * and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class NormalChatMessageForwardViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled by casting the root view rather than by a lookup, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout messageForwardLayout;

  @NonNull
  public final TextView messageMultiTitle;

  @NonNull
  public final TextView messageRecordText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Placeholder placeHolder;

  private NormalChatMessageForwardViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageForwardLayout, @NonNull TextView messageMultiTitle,
      @NonNull TextView messageRecordText, @NonNull TextView messageText,
      @NonNull Placeholder placeHolder) {
    this.rootView = rootView;
    this.messageForwardLayout = messageForwardLayout;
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
  public static NormalChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind casts; an attach request
    // is honoured afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.normal_chat_message_forward_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageForwardViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned; a non-LinearLayout root throws
      // ClassCastException here, not the missing-view error.
      LinearLayout messageForwardLayout = (LinearLayout) rootView;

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

      // Uses the place_holder id also used in the file message layout; findViewById searches only
      // beneath this root, so the two layouts do not clash.
      id = R.id.place_holder;
      Placeholder placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      return new NormalChatMessageForwardViewHolderBinding((LinearLayout) rootView,
          messageForwardLayout, messageMultiTitle, messageRecordText, messageText, placeHolder);
    }
    // id holds whichever of the four ids broke the block, and its resource name is attached to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
