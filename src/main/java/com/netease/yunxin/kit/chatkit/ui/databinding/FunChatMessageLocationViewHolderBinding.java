/*
 * Binds fun_chat_message_location_view_holder, whose root is a RoundFrameLayout, to four views: a
 * plain View, two TextViews and a FrameLayout. Control runs from inflate to bind, or to bind alone
 * for an existing tree. bind checks the four IDs in a fixed order and throws NullPointerException
 * naming the first one it cannot find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.RoundFrameLayout;

public final class FunChatMessageLocationViewHolderBinding implements ViewBinding {
  /**
   * getRoot returns this narrower RoundFrameLayout type. A covariant override allows that even
   * though ViewBinding declares the return type as View.
   */
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final View locationClick;

  @NonNull
  public final TextView locationItemAddress;

  /**
   * findViewById casts to the declared type, so whatever view carries location_item_map_view must
   * be a FrameLayout or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout locationItemMapView;

  @NonNull
  public final TextView locationItemTitle;

  private FunChatMessageLocationViewHolderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull View locationClick, @NonNull TextView locationItemAddress,
      @NonNull FrameLayout locationItemMapView, @NonNull TextView locationItemTitle) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapView = locationItemMapView;
    this.locationItemTitle = locationItemTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true. The addView that follows
    // produces the attachment, so parent's layout params still apply from the inflate call.
    View root = inflater.inflate(R.layout.fun_chat_message_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageLocationViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If location_click is missing, the other three IDs are never
      // searched and id stays at R.id.location_click for the message.
      id = R.id.location_click;
      View locationClick = rootView.findViewById(id);
      if (locationClick == null) {
        break missingId;
      }

      id = R.id.location_item_address;
      TextView locationItemAddress = rootView.findViewById(id);
      if (locationItemAddress == null) {
        break missingId;
      }

      id = R.id.location_item_map_view;
      FrameLayout locationItemMapView = rootView.findViewById(id);
      if (locationItemMapView == null) {
        break missingId;
      }

      id = R.id.location_item_title;
      TextView locationItemTitle = rootView.findViewById(id);
      if (locationItemTitle == null) {
        break missingId;
      }

      return new FunChatMessageLocationViewHolderBinding((RoundFrameLayout) rootView, locationClick,
          locationItemAddress, locationItemMapView, locationItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
