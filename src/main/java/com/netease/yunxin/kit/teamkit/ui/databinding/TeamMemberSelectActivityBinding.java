/*
 * Binds the team_member_select_activity layout to typed final fields. The layout has a search
 * field, a member list, an empty state and tvCancel and tvSure text views in place of a back
 * image. inflate builds the tree and passes its root to bind. bind looks up nine ids in the order
 * tested and constructs the binding only when every one is present. The first absent id stops the
 * search and is reported by name. The class wires no behavior, so callers attach listeners to
 * tvCancel, tvSure, etSearch and ivClear and configure rvMemberList themselves.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamMemberSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText; no listener is attached here.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the views it references.
   */
  @NonNull
  public final Group groupEmtpy;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Holds only the reference; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the nine view references are always ones bind has checked to be non-null.
   */
  private TeamMemberSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Group groupEmtpy, @NonNull ImageView ivClear,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvMemberList, @NonNull TextView tvCancel,
      @NonNull TextView tvEmpty, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupEmtpy = groupEmtpy;
    this.ivClear = ivClear;
    this.ivEmpty = ivEmpty;
    this.rvMemberList = rvMemberList;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind expects; with true it would
    // return the parent.
    View root = inflater.inflate(R.layout.team_member_select_activity, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberSelectActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Order matters only for reporting: when several ids are missing, the earliest in this
      // sequence, starting with etSearch, is the one named.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupEmtpy;
      Group groupEmtpy = rootView.findViewById(id);
      if (groupEmtpy == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all
      // lookups have passed.
      return new TeamMemberSelectActivityBinding((ConstraintLayout) rootView, etSearch, groupEmtpy,
          ivClear, ivEmpty, rvMemberList, tvCancel, tvEmpty, tvSure, tvTitle);
    }
    // The resource name, in package:id/name form, makes the missing view identifiable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
