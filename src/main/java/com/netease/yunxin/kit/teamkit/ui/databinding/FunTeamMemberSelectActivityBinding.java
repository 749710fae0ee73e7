/*
 * Binds the views of the fun_team_member_select_activity layout to typed fields, covering the same
 * set as the member list screen plus tvSure. inflate creates the view tree and passes its root to
 * bind; bind checks nine required views in a fixed order and then calls the private constructor. A
 * missing view stops the process with a NullPointerException that names its resource, so a layout
 * edit that drops an id fails at binding time, not at first use. getRoot returns the
 * ConstraintLayout that the caller displays.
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

public final class FunTeamMemberSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, so a visibility change on it is applied to every view the layout
   * names as its member, rather than each being toggled separately.
   */
  @NonNull
  public final Group groupEmtpy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * This is the only view this binding holds beyond the member list screen's set; bind looks it up
   * between tvEmpty and tvTitle.
   */
  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind once all nine lookups have succeeded, so a binding never
   * exists with a null field; the ten arguments must stay in the same order as that call.
   */
  private FunTeamMemberSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull Group groupEmtpy, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ImageView ivEmpty, @NonNull RecyclerView rvMemberList,
      @NonNull TextView tvEmpty, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.groupEmtpy = groupEmtpy;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivEmpty = ivEmpty;
    this.rvMemberList = rvMemberList;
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
  public static FunTeamMemberSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-specific layout params and stays
    // detached until the caller attaches it, typically through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamMemberSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps one code path: the layout
    // params still come from parent, and bind always receives the inflated root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.fun_team_member_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamMemberSelectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.etSearch;
      // The search covers rootView and all its descendants, so the id must appear somewhere in
      // this tree, though its depth does not matter.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // Without this view, the lookup stops here even if tvTitle is also absent, because the
      // message can carry only one id and reports tvSure first.
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException after all nine lookups have passed.
      return new FunTeamMemberSelectActivityBinding((ConstraintLayout) rootView, etSearch,
          groupEmtpy, ivBack, ivClear, ivEmpty, rvMemberList, tvEmpty, tvSure, tvTitle);
    }
    // getResourceName resolves the failing id to its "package:id/name" form, so the message
    // identifies the missing layout entry by name rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
