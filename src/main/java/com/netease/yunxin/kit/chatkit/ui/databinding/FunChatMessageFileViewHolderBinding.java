/*
 * Gives typed, non-null access to the seven child views of the fun_chat_message_file_view_holder
 * layout, whose root is a ConstraintLayout. The children include a ConstraintLayout Placeholder
 * and a Material CircularProgressIndicator. Both inflate overloads build the tree and pass the
 * root to bind, which resolves every id once in a fixed order. The first id that cannot be found
 * aborts binding with an exception naming it, so the holder's fields are never null and never need
 * to be searched again.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunChatMessageFileViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displaySize;

  @NonNull
  public final FrameLayout fileProgressFl;

  @NonNull
  public final ImageView fileTypeIv;

  /**
   * A ConstraintLayout Placeholder shows no content of its own. It takes the position of whatever
   * view is set as its content id.
   */
  @NonNull
  public final Placeholder placeHolder;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  private FunChatMessageFileViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displaySize,
      @NonNull FrameLayout fileProgressFl, @NonNull ImageView fileTypeIv,
      @NonNull Placeholder placeHolder, @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileProgressFl = fileProgressFl;
    this.fileTypeIv = fileTypeIv;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params while keeping attachment
    // under the caller's flag. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_message_file_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatMessageFileViewHolderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.display_name;
      TextView displayName = rootView.findViewById(id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_size;
      TextView displaySize = rootView.findViewById(id);
      if (displaySize == null) {
        break missingId;
      }

      id = R.id.file_progress_fl;
      FrameLayout fileProgressFl = rootView.findViewById(id);
      if (fileProgressFl == null) {
        break missingId;
      }

      id = R.id.file_type_iv;
      ImageView fileTypeIv = rootView.findViewById(id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.place_holder;
      Placeholder placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Assigned through findViewById's generic return, so an id declared on a view that is not a
      // CircularProgressIndicator fails with ClassCastException, not with the missing-view
      // exception.
      CircularProgressIndicator progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = rootView.findViewById(id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast still fails if the root is
      // not a ConstraintLayout.
      return new FunChatMessageFileViewHolderBinding((ConstraintLayout) rootView, displayName,
          displaySize, fileProgressFl, fileTypeIv, placeHolder, progressBar, progressBarInsideIcon);
    }
    // Only the first failing id is reported, as the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
