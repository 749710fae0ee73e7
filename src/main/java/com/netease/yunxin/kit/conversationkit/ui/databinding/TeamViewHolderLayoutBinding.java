/*
 * Gives typed access to the views of the team_view_holder_layout layout, so callers look each
 * child up once. The inflate overloads both end in bind, and bind can also be called on a view
 * that is already inflated. Bind finds each required child by id and then builds the binding,
 * whose fields are all final. The root must be a FrameLayout, and every child it looks up must
 * exist, or bind throws.
 */
package com.netease.yunxin.kit.conversationkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.conversationkit.ui.R;

public final class TeamViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ContactAvatarView avatarView;

  @NonNull
  public final TextView conversationAitTv;

  @NonNull
  public final FrameLayout conversationAvatarFl;

  @NonNull
  public final TextView conversationMessageTv;

  @NonNull
  public final ImageView conversationMuteIv;

  @NonNull
  public final TextView conversationNameTv;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final FrameLayout conversationTimeFl;

  @NonNull
  public final TextView conversationUnreadTv;

  @NonNull
  public final FrameLayout rootView;

  private TeamViewHolderLayoutBinding(@NonNull FrameLayout rootView_,
      @NonNull ContactAvatarView avatarView, @NonNull TextView conversationAitTv,
      @NonNull FrameLayout conversationAvatarFl, @NonNull TextView conversationMessageTv,
      @NonNull ImageView conversationMuteIv, @NonNull TextView conversationNameTv,
      @NonNull TextView conversationTime, @NonNull FrameLayout conversationTimeFl,
      @NonNull TextView conversationUnreadTv, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.avatarView = avatarView;
    this.conversationAitTv = conversationAitTv;
    this.conversationAvatarFl = conversationAvatarFl;
    this.conversationMessageTv = conversationMessageTv;
    this.conversationMuteIv = conversationMuteIv;
    this.conversationNameTv = conversationNameTv;
    this.conversationTime = conversationTime;
    this.conversationTimeFl = conversationTimeFl;
    this.conversationUnreadTv = conversationUnreadTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TeamViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and it is added by hand only when asked.
    // Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.team_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup. A null result breaks out of this labeled
    // block with id still holding the missing view's id. For example, if conversation_mute_iv is
    // absent, the first four lookups succeed and the break leaves id equal to
    // R.id.conversation_mute_iv.
    missingId: {
      id = R.id.avatar_view;
      // findViewById searches the root and its descendants. Each cast throws ClassCastException if
      // the view found has a different type.
      ContactAvatarView avatarView = (ContactAvatarView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.conversation_ait_tv;
      TextView conversationAitTv = (TextView) rootView.findViewById(id);
      if (conversationAitTv == null) {
        break missingId;
      }

      id = R.id.conversation_avatar_fl;
      FrameLayout conversationAvatarFl = (FrameLayout) rootView.findViewById(id);
      if (conversationAvatarFl == null) {
        break missingId;
      }

      id = R.id.conversation_message_tv;
      TextView conversationMessageTv = (TextView) rootView.findViewById(id);
      if (conversationMessageTv == null) {
        break missingId;
      }

      id = R.id.conversation_mute_iv;
      ImageView conversationMuteIv = (ImageView) rootView.findViewById(id);
      if (conversationMuteIv == null) {
        break missingId;
      }

      id = R.id.conversation_name_tv;
      TextView conversationNameTv = (TextView) rootView.findViewById(id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = (TextView) rootView.findViewById(id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_time_fl;
      FrameLayout conversationTimeFl = (FrameLayout) rootView.findViewById(id);
      if (conversationTimeFl == null) {
        break missingId;
      }

      id = R.id.conversation_unread_tv;
      TextView conversationUnreadTv = (TextView) rootView.findViewById(id);
      if (conversationUnreadTv == null) {
        break missingId;
      }

      // Casting the root requires it to be a FrameLayout.
      FrameLayout rootView_ = (FrameLayout) rootView;

      // The first and last arguments are the same root object, which fills both rootView_ and
      // rootView.
      return new TeamViewHolderLayoutBinding((FrameLayout) rootView, avatarView, conversationAitTv,
          conversationAvatarFl, conversationMessageTv, conversationMuteIv, conversationNameTv,
          conversationTime, conversationTimeFl, conversationUnreadTv, rootView_);
    }
    // Reached only through a break. The numeric id is turned into its resource name so that the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
