/*
 * Gives callers typed, non-null references to the seven views of the
 * team_update_introduce_activity layout. bind finds them either after inflate has inflated the
 * layout and optionally attached it, or on a tree the caller already has. A missing id stops bind
 * with an exception naming it, so an instance always carries every view.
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
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamUpdateIntroduceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Exposed as a plain EditText; any text limits or watchers come from the layout or the caller,
   * not from this class.
   */
  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private TeamUpdateIntroduceActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull EditText etIntroduce, @NonNull ImageView ivClear, @NonNull TextView tvCancel,
      @NonNull TextView tvFlag, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.etIntroduce = etIntroduce;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvFlag = tvFlag;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamUpdateIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUpdateIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method's control while still letting the
    // parent shape the root's layout params.
    View root = inflater.inflate(R.layout.team_update_introduce_activity, parent, false);
    // A null parent with attachToParent true throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout when building the result, so any other root type throws
   * ClassCastException even when all seven ids exist.
   */
  @NonNull
  public static TeamUpdateIntroduceActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The first miss ends the search: if etIntroduce is absent, ivClear and the later views are
      // not looked up.
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      EditText etIntroduce = rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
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

      return new TeamUpdateIntroduceActivityBinding((ConstraintLayout) rootView, bg, etIntroduce,
          ivClear, tvCancel, tvFlag, tvSave, tvTitle);
    }
    // The message carries the full resource name of the missing id, for example ending in
    // id/tvFlag when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
