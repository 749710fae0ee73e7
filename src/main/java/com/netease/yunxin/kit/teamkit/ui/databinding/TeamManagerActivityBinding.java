/*
 * Holds typed references to the views of the team_manager_activity layout so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each of the fifteen required children by id in a fixed order and stops at the first
 * one that is absent. Only when all are found does it build the binding around the root, which
 * must be a ConstraintLayout. Every field is final, so one binding stays tied to the tree it was
 * built from, and a new tree needs a new inflate or bind.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamManagerActivityBinding implements ViewBinding {
  /**
   * The layout's top view itself, handed to bind and returned by getRoot; it is not found by id
   * like the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views are shown or hidden together.
   */
  @NonNull
  public final Group inviteGroup;

  @NonNull
  public final View inviteLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEditManager;

  @NonNull
  public final TextView tvInviteOtherPermission;

  @NonNull
  public final TextView tvInviteOtherValue;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvNotifyAllMembersPermission;

  @NonNull
  public final TextView tvNotifyAllMembersValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfoPermission;

  @NonNull
  public final TextView tvUpdateInfoValue;

  /**
   * Also a Group, so visibility set on it applies to each view it references, separately from
   * inviteGroup.
   */
  @NonNull
  public final Group updateGroup;

  @NonNull
  public final View updateLine;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private TeamManagerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull Group inviteGroup, @NonNull View inviteLine, @NonNull ImageView ivBack,
      @NonNull TextView tvEditManager, @NonNull TextView tvInviteOtherPermission,
      @NonNull TextView tvInviteOtherValue, @NonNull TextView tvManagerCount,
      @NonNull TextView tvNotifyAllMembersPermission, @NonNull TextView tvNotifyAllMembersValue,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfoPermission,
      @NonNull TextView tvUpdateInfoValue, @NonNull Group updateGroup, @NonNull View updateLine) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.inviteGroup = inviteGroup;
    this.inviteLine = inviteLine;
    this.ivBack = ivBack;
    this.tvEditManager = tvEditManager;
    this.tvInviteOtherPermission = tvInviteOtherPermission;
    this.tvInviteOtherValue = tvInviteOtherValue;
    this.tvManagerCount = tvManagerCount;
    this.tvNotifyAllMembersPermission = tvNotifyAllMembersPermission;
    this.tvNotifyAllMembersValue = tvNotifyAllMembersValue;
    this.tvTitle = tvTitle;
    this.tvUpdateInfoPermission = tvUpdateInfoPermission;
    this.tvUpdateInfoValue = tvUpdateInfoValue;
    this.updateGroup = updateGroup;
    this.updateLine = updateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true would return the parent instead of
    // the layout root; bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.team_manager_activity, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManagerActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that failed;
      // with bg1 and inviteGroup both absent, the message names bg1 because it is checked first.
      id = R.id.bg1;
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.inviteGroup;
      Group inviteGroup = rootView.findViewById(id);
      if (inviteGroup == null) {
        break missingId;
      }

      id = R.id.inviteLine;
      View inviteLine = rootView.findViewById(id);
      if (inviteLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvEditManager;
      TextView tvEditManager = rootView.findViewById(id);
      if (tvEditManager == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherPermission;
      TextView tvInviteOtherPermission = rootView.findViewById(id);
      if (tvInviteOtherPermission == null) {
        break missingId;
      }

      id = R.id.tvInviteOtherValue;
      TextView tvInviteOtherValue = rootView.findViewById(id);
      if (tvInviteOtherValue == null) {
        break missingId;
      }

      id = R.id.tvManagerCount;
      TextView tvManagerCount = rootView.findViewById(id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersPermission;
      TextView tvNotifyAllMembersPermission = rootView.findViewById(id);
      if (tvNotifyAllMembersPermission == null) {
        break missingId;
      }

      id = R.id.tvNotifyAllMembersValue;
      TextView tvNotifyAllMembersValue = rootView.findViewById(id);
      if (tvNotifyAllMembersValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoPermission;
      TextView tvUpdateInfoPermission = rootView.findViewById(id);
      if (tvUpdateInfoPermission == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfoValue;
      TextView tvUpdateInfoValue = rootView.findViewById(id);
      if (tvUpdateInfoValue == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      Group updateGroup = rootView.findViewById(id);
      if (updateGroup == null) {
        break missingId;
      }

      id = R.id.updateLine;
      View updateLine = rootView.findViewById(id);
      if (updateLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new TeamManagerActivityBinding((ConstraintLayout) rootView, bg1, inviteGroup,
          inviteLine, ivBack, tvEditManager, tvInviteOtherPermission, tvInviteOtherValue,
          tvManagerCount, tvNotifyAllMembersPermission, tvNotifyAllMembersValue, tvTitle,
          tvUpdateInfoPermission, tvUpdateInfoValue, updateGroup, updateLine);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
