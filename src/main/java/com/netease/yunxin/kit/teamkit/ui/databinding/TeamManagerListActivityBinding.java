/*
 * Binds the team_manager_list_activity layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up seven children by id, in declaration order, and fails on
 * the first missing one. The binding only holds references: it sets no adapter on rvMemberList and
 * no visibility on groupEmtpy, so callers configure both after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamManagerListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides all the views it
   * references at once.
   */
  @NonNull
  public final Group groupEmtpy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Found as a RecyclerView, but this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private TeamManagerListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEmtpy, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvMemberList, @NonNull TextView tvEmpty, @NonNull TextView tvManager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupEmtpy = groupEmtpy;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rvMemberList = rvMemberList;
    this.tvEmpty = tvEmpty;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamManagerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamManagerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attachment
    // happens below when requested.
    View root = inflater.inflate(R.layout.team_manager_list_activity, parent, false);
    // If this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamManagerListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both groupEmtpy and tvTitle are missing, the
      // exception reports groupEmtpy.
      id = R.id.groupEmtpy;
      Group groupEmtpy = rootView.findViewById(id);
      if (groupEmtpy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = rootView.findViewById(id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new TeamManagerListActivityBinding((ConstraintLayout) rootView, groupEmtpy, ivBack,
          ivEmpty, rvMemberList, tvEmpty, tvManager, tvTitle);
    }
    // getResourceName gives the readable id name, so the failure message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
