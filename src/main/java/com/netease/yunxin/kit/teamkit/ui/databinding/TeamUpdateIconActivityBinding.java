/*
 * Gives callers typed, non-null references to the fourteen views of the team_update_icon_activity
 * layout. inflate inflates the layout against an optional parent, attaches it only on request and
 * passes the tree to bind. bind looks up each id in a fixed order and either builds the object
 * through the private constructor or throws naming the first missing id. getRoot hands back the
 * top-level ConstraintLayout.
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

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamUpdateIconActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group groupPrivilege;

  @NonNull
  public final ImageView ivCamera;

  /**
   * ivDefault1 to ivDefault5 are five separate fields rather than a list; code that treats them
   * alike has to name each one.
   */
  @NonNull
  public final ImageView ivDefault1;

  @NonNull
  public final ImageView ivDefault2;

  @NonNull
  public final ImageView ivDefault3;

  @NonNull
  public final ImageView ivDefault4;

  @NonNull
  public final ImageView ivDefault5;

  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefaultIconTip;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument, which is what keeps the fields non-null.
   */
  private TeamUpdateIconActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull Group groupPrivilege, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDefault1, @NonNull ImageView ivDefault2, @NonNull ImageView ivDefault3,
      @NonNull ImageView ivDefault4, @NonNull ImageView ivDefault5,
      @NonNull ContactAvatarView ivIcon, @NonNull TextView tvCancel,
      @NonNull TextView tvDefaultIconTip, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.groupPrivilege = groupPrivilege;
    this.ivCamera = ivCamera;
    this.ivDefault1 = ivDefault1;
    this.ivDefault2 = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.ivDefault4 = ivDefault4;
    this.ivDefault5 = ivDefault5;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvDefaultIconTip = tvDefaultIconTip;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached, and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching, if asked,
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.team_update_icon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds all fourteen ids, each with a view of the
   * declared class; a wrong class fails with ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static TeamUpdateIconActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order matters only on failure: with ivDefault3 and tvSave both missing, the search stops
      // at ivDefault3 and the message names it.
      id = R.id.bg1;
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.groupPrivilege;
      Group groupPrivilege = rootView.findViewById(id);
      if (groupPrivilege == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDefault1;
      ImageView ivDefault1 = rootView.findViewById(id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = R.id.ivDefault2;
      ImageView ivDefault2 = rootView.findViewById(id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = R.id.ivDefault3;
      ImageView ivDefault3 = rootView.findViewById(id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = R.id.ivDefault4;
      ImageView ivDefault4 = rootView.findViewById(id);
      if (ivDefault4 == null) {
        break missingId;
      }

      id = R.id.ivDefault5;
      ImageView ivDefault5 = rootView.findViewById(id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ContactAvatarView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDefaultIconTip;
      TextView tvDefaultIconTip = rootView.findViewById(id);
      if (tvDefaultIconTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five default ImageView arguments sit next to ivCamera, which has the same type, so
      // their order must match the constructor exactly.
      return new TeamUpdateIconActivityBinding((ConstraintLayout) rootView, bg1, bg2, groupPrivilege,
          ivCamera, ivDefault1, ivDefault2, ivDefault3, ivDefault4, ivDefault5, ivIcon, tvCancel,
          tvDefaultIconTip, tvSave, tvTitle);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
