/*
 * Binds one team_member_list_item view tree, made up of an avatar, a selection area and three text
 * views, to typed fields. inflate creates the tree and hands its root to bind. bind resolves the
 * six required ids in order and throws on the first missing one. Because the three-argument
 * inflate can take a parent while leaving it unattached, the same binding can be created for a
 * view that its container will attach later.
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

public final class TeamMemberListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ContactAvatarView, found by id like any other child; its type is enforced only by the
   * assignment from findViewById.
   */
  @NonNull
  public final ContactAvatarView cavUserIcon;

  @NonNull
  public final FrameLayout selectLayout;

  /**
   * An AppCompatRadioButton; this class neither sets nor reads its checked state.
   */
  @NonNull
  public final AppCompatRadioButton selectorCb;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvUserName;

  /**
   * Callers get instances only through bind, which supplies every view non-null.
   */
  private TeamMemberListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this item's root; passing a parent still lets the
    // root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.team_member_list_item, parent, false);
    // Only here is the root added to parent, which then must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Checked first: if both cavUserIcon and tvUserName are missing, the exception names
      // cavUserIcon.
      id = R.id.cavUserIcon;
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

      // Requires rootView to be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new TeamMemberListItemBinding((ConstraintLayout) rootView, cavUserIcon, selectLayout,
          selectorCb, tvIdentify, tvRemove, tvUserName);
    }
    // Reports the resource name of the id that broke out, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
