/*
 * Inflates and binds the location message layout, whose RoundFrameLayout root contains a clickable
 * View, address and title TextViews, and a FrameLayout for the map. bind resolves four children by
 * id and uses the root itself as locationItemRoot. It returns a binding only if every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id not found.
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

public final class NormalChatMessageLocationViewHolderBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup as long as the id
   * matches.
   */
  @NonNull
  public final View locationClick;

  @NonNull
  public final TextView locationItemAddress;

  @NonNull
  public final FrameLayout locationItemMapView;

  /**
   * The root cast into a field of its own; it and getRoot refer to the same RoundFrameLayout.
   */
  @NonNull
  public final RoundFrameLayout locationItemRoot;

  @NonNull
  public final TextView locationItemTitle;

  private NormalChatMessageLocationViewHolderBinding(@NonNull RoundFrameLayout rootView,
      @NonNull View locationClick, @NonNull TextView locationItemAddress,
      @NonNull FrameLayout locationItemMapView, @NonNull RoundFrameLayout locationItemRoot,
      @NonNull TextView locationItemTitle) {
    this.rootView = rootView;
    this.locationClick = locationClick;
    this.locationItemAddress = locationItemAddress;
    this.locationItemMapView = locationItemMapView;
    this.locationItemRoot = locationItemRoot;
    this.locationItemTitle = locationItemTitle;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RoundFrameLayout root and not the parent; if
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.normal_chat_message_location_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageLocationViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves the failing id in place for the
    // error below.
    missingId: {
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

      // The cast happens between lookups; if location_item_map_view was found but the root is not
      // a RoundFrameLayout, a ClassCastException is thrown before location_item_title is checked.
      RoundFrameLayout locationItemRoot = (RoundFrameLayout) rootView;

      id = R.id.location_item_title;
      TextView locationItemTitle = rootView.findViewById(id);
      if (locationItemTitle == null) {
        break missingId;
      }

      return new NormalChatMessageLocationViewHolderBinding((RoundFrameLayout) rootView,
          locationClick, locationItemAddress, locationItemMapView, locationItemRoot,
          locationItemTitle);
    }
    // For example, if location_item_address is absent, bind stops at the second lookup and the
    // message names location_item_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
