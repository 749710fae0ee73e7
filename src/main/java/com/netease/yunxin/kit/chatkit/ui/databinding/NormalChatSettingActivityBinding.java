/*
 * Inflates or wraps the chat settings layout and exposes ten required child views: three
 * RelativeLayouts, two SwitchCompats, an ImageView, two TextViews, a ContactAvatarView and a
 * BackTitleBar. Both inflate overloads pass the new root to bind, which checks each view by id in
 * field order and returns the holder only when all ten exist. The fields are final and set only
 * through the private constructor, which only bind calls.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;

public final class NormalChatSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noTeamNameTv;

  @NonNull
  public final RelativeLayout notifyLayout;

  @NonNull
  public final SwitchCompat notifySC;

  @NonNull
  public final RelativeLayout pinLayout;

  @NonNull
  public final RelativeLayout stickTopLayout;

  @NonNull
  public final SwitchCompat stickTopSC;

  @NonNull
  public final BackTitleBar titleBarView;

  /**
   * notifyLayout, pinLayout and stickTopLayout share a type, as do notifySC and stickTopSC, and
   * nameTv and noTeamNameTv. Any two of these can be swapped in the argument list without a
   * compile error, so the parameter order must stay matched with the call at the end of bind.
   */
  private NormalChatSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIv, @NonNull ContactAvatarView avatarView, @NonNull TextView nameTv,
      @NonNull TextView noTeamNameTv, @NonNull RelativeLayout notifyLayout,
      @NonNull SwitchCompat notifySC, @NonNull RelativeLayout pinLayout,
      @NonNull RelativeLayout stickTopLayout, @NonNull SwitchCompat stickTopSC,
      @NonNull BackTitleBar titleBarView) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.avatarView = avatarView;
    this.nameTv = nameTv;
    this.noTeamNameTv = noTeamNameTv;
    this.notifyLayout = notifyLayout;
    this.notifySC = notifySC;
    this.pinLayout = pinLayout;
    this.stickTopLayout = stickTopLayout;
    this.stickTopSC = stickTopSC;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The step below attaches only on request, and it needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.normal_chat_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id here has the same name as its field, and lookups run in field order from addIv to
      // titleBarView. If two views in the layout share an id, findViewById returns only the first
      // match.
      id = R.id.addIv;
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ContactAvatarView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.noTeamNameTv;
      TextView noTeamNameTv = rootView.findViewById(id);
      if (noTeamNameTv == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      RelativeLayout notifyLayout = rootView.findViewById(id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notifySC;
      SwitchCompat notifySC = rootView.findViewById(id);
      if (notifySC == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      RelativeLayout pinLayout = rootView.findViewById(id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.stickTopLayout;
      RelativeLayout stickTopLayout = rootView.findViewById(id);
      if (stickTopLayout == null) {
        break missingId;
      }

      id = R.id.stickTopSC;
      SwitchCompat stickTopSC = rootView.findViewById(id);
      if (stickTopSC == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      BackTitleBar titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NormalChatSettingActivityBinding((LinearLayout) rootView, addIv, avatarView,
          nameTv, noTeamNameTv, notifyLayout, notifySC, pinLayout, stickTopLayout, stickTopSC,
          titleBarView);
    }
    // Example: if notifyLayout is found but notifySC is not, id holds R.id.notifySC at the break.
    // The message names notifySC, and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
