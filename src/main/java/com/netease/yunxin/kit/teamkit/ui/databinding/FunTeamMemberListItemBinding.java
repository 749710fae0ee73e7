/*
 * Binds the six views of one row from the fun_team_member_list_item layout to typed fields. Each
 * inflate or bind call returns a separate instance that holds the views of the one root it was
 * given, so every inflated row needs its own binding. bind checks each required view in a fixed
 * order and builds the object only when none is missing. Otherwise, it throws with the resource
 * name of the first missing id.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class FunTeamMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContactAvatarView cavUserIcon;

  /**
   * Holds the selection control as a separate field from selectorCb, so the container and the
   * radio button can be reached independently.
   */
  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final AppCompatRadioButton selectorCb;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  /**
   * The arguments are positional, and three of them are TextViews, so the order here must match
   * the call in bind; swapping two same-typed arguments still compiles but wires the wrong views
   * to the fields.
   */
  private FunTeamMemberListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactAvatarView cavUserIcon, @NonNull FrameLayout selectLayout,
      @NonNull AppCompatRadioButton selectorCb, @NonNull TextView tvIdentify,
      @NonNull TextView tvRemove, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cavUserIcon = cavUserIcon;
    this.selectLayout = selectLayout;
    this.selectorCb = selectorCb;
    this.tvIdentify = tvIdentify;
    this.tvRemove = tvRemove;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachToParent stays false for the inflater
    // because attaching, when asked for, happens through the explicit addView below.
    View root = inflater.inflate(R.layout.fun_team_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamMemberListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cavUserIcon;
      // findViewById returns the type of the variable it is assigned to, so an id that exists but
      // belongs to a view of another class fails with ClassCastException rather than the
      // missing-view error.
      ContactAvatarView cavUserIcon = rootView.findViewById(id);
      if (cavUserIcon == null) {
        break missingId;
      }

      id = R.id.selectLayout;
      FrameLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectorCb;
      AppCompatRadioButton selectorCb = rootView.findViewById(id);
      if (selectorCb == null) {
        break missingId;
      }

      id = R.id.tvIdentify;
      TextView tvIdentify = rootView.findViewById(id);
      if (tvIdentify == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null views; the cast then requires
      // the layout's root element to be a ConstraintLayout.
      return new FunTeamMemberListItemBinding((ConstraintLayout) rootView, cavUserIcon,
          selectLayout, selectorCb, tvIdentify, tvRemove, tvUserName);
    }
    // Only the id left in the variable by the last assignment is reported; if several views are
    // missing, the message names the first one in lookup order, for example cavUserIcon before
    // tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
