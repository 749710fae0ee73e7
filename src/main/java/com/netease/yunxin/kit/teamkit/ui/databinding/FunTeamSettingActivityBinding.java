/*
 * Binds the thirty-three views of the fun_team_setting_activity layout to typed fields, so screen
 * code can read and change them directly. The flow matches the other bindings: inflate builds the
 * view tree and passes its root to bind. bind looks up each required view in a fixed order and
 * stops at the first one that is missing. Only when all are present does it call the private
 * constructor, whose fields can then be relied on as non-null for the life of the object. Adding
 * or removing a view in this binding means changing the field list, the constructor and bind
 * together.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.teamkit.ui.R;

public final class FunTeamSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only generic View operations such as visibility and background are
   * available without a cast.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * A ConstraintLayout Group: a visibility change on it is applied to every view the layout lists
   * as its member. The same holds for the other Group fields (markGroup, messageStickTopGroup,
   * messageTipGroup, nicknameGroup and teamMuteGroup), each governing its own set of views.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ContactAvatarView instead of a plain ImageView, so callers use that widget's own API; an id
   * in the layout pointing to another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final ContactAvatarView ivIcon;

  @NonNull
  public final Group markGroup;

  @NonNull
  public final View markLine;

  @NonNull
  public final Group messageStickTopGroup;

  @NonNull
  public final Group messageTipGroup;

  @NonNull
  public final View messageTipLine;

  @NonNull
  public final Group nicknameGroup;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final View sessionStickLine;

  /**
   * One of three SwitchCompat fields, with swSessionStick and swTeamMute; their checked state and
   * change listeners are reached through these fields.
   */
  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swSessionStick;

  @NonNull
  public final SwitchCompat swTeamMute;

  @NonNull
  public final Group teamMuteGroup;

  @NonNull
  public final View teamMuteLine;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMessageTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSessionStick;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes thirty-four positional arguments, and many share a type (View, Group, TextView), so the
   * order must match the call in bind exactly; a swap between same-typed arguments still compiles
   * but silently attaches fields to the wrong views. Being private, it is reached only after bind
   * has checked every argument for null.
   */
  private FunTeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ContactAvatarView ivIcon, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageStickTopGroup, @NonNull Group messageTipGroup,
      @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull RecyclerView rvMemberList, @NonNull View sessionStickLine,
      @NonNull SwitchCompat swMessageTip, @NonNull SwitchCompat swSessionStick,
      @NonNull SwitchCompat swTeamMute, @NonNull Group teamMuteGroup, @NonNull View teamMuteLine,
      @NonNull TextView tvCount, @NonNull TextView tvHistory, @NonNull TextView tvManager,
      @NonNull TextView tvMark, @NonNull TextView tvMember, @NonNull TextView tvMessageTip,
      @NonNull TextView tvName, @NonNull TextView tvQuit, @NonNull TextView tvSessionStick,
      @NonNull TextView tvTeamMute, @NonNull TextView tvTeamNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.historyGroup = historyGroup;
    this.historyLine = historyLine;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.markGroup = markGroup;
    this.markLine = markLine;
    this.messageStickTopGroup = messageStickTopGroup;
    this.messageTipGroup = messageTipGroup;
    this.messageTipLine = messageTipLine;
    this.nicknameGroup = nicknameGroup;
    this.rvMemberList = rvMemberList;
    this.sessionStickLine = sessionStickLine;
    this.swMessageTip = swMessageTip;
    this.swSessionStick = swSessionStick;
    this.swTeamMute = swTeamMute;
    this.teamMuteGroup = teamMuteGroup;
    this.teamMuteLine = teamMuteLine;
    this.tvCount = tvCount;
    this.tvHistory = tvHistory;
    this.tvManager = tvManager;
    this.tvMark = tvMark;
    this.tvMember = tvMember;
    this.tvMessageTip = tvMessageTip;
    this.tvName = tvName;
    this.tvQuit = tvQuit;
    this.tvSessionStick = tvSessionStick;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with no parent-specific
    // layout params, ready to be shown through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means bind always receives the inflated root,
    // even when a parent is supplied; the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fun_team_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTeamSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Checks run in the listed order, which is also the order of the fields, so when several views
    // are missing, the one reported is the earliest in this sequence.
    missingId: {
      id = R.id.bg1;
      // findViewById searches rootView and every descendant, so these views may be nested inside
      // other containers of the layout as long as their ids are present.
      View bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = rootView.findViewById(id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.historyGroup;
      Group historyGroup = rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.historyLine;
      View historyLine = rootView.findViewById(id);
      if (historyLine == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The found view is assigned to a ContactAvatarView variable, so a view of another class
      // under this id throws ClassCastException here rather than taking the missing-id path.
      ContactAvatarView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.markGroup;
      Group markGroup = rootView.findViewById(id);
      if (markGroup == null) {
        break missingId;
      }

      id = R.id.markLine;
      View markLine = rootView.findViewById(id);
      if (markLine == null) {
        break missingId;
      }

      id = R.id.messageStickTopGroup;
      Group messageStickTopGroup = rootView.findViewById(id);
      if (messageStickTopGroup == null) {
        break missingId;
      }

      id = R.id.messageTipGroup;
      Group messageTipGroup = rootView.findViewById(id);
      if (messageTipGroup == null) {
        break missingId;
      }

      id = R.id.messageTipLine;
      View messageTipLine = rootView.findViewById(id);
      if (messageTipLine == null) {
        break missingId;
      }

      id = R.id.nicknameGroup;
      Group nicknameGroup = rootView.findViewById(id);
      if (nicknameGroup == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = rootView.findViewById(id);
      if (rvMemberList == null) {
        break missingId;
      }

      id = R.id.sessionStickLine;
      View sessionStickLine = rootView.findViewById(id);
      if (sessionStickLine == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      // Like the other two switch lookups, this requires the id to resolve to a SwitchCompat or a
      // subclass; any other view class fails with ClassCastException.
      SwitchCompat swMessageTip = rootView.findViewById(id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swSessionStick;
      SwitchCompat swSessionStick = rootView.findViewById(id);
      if (swSessionStick == null) {
        break missingId;
      }

      id = R.id.swTeamMute;
      SwitchCompat swTeamMute = rootView.findViewById(id);
      if (swTeamMute == null) {
        break missingId;
      }

      id = R.id.teamMuteGroup;
      Group teamMuteGroup = rootView.findViewById(id);
      if (teamMuteGroup == null) {
        break missingId;
      }

      id = R.id.teamMuteLine;
      View teamMuteLine = rootView.findViewById(id);
      if (teamMuteLine == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvManager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMessageTip;
      TextView tvMessageTip = rootView.findViewById(id);
      if (tvMessageTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuit;
      TextView tvQuit = rootView.findViewById(id);
      if (tvQuit == null) {
        break missingId;
      }

      id = R.id.tvSessionStick;
      TextView tvSessionStick = rootView.findViewById(id);
      if (tvSessionStick == null) {
        break missingId;
      }

      id = R.id.tvTeamMute;
      TextView tvTeamMute = rootView.findViewById(id);
      if (tvTeamMute == null) {
        break missingId;
      }

      id = R.id.tvTeamNickname;
      TextView tvTeamNickname = rootView.findViewById(id);
      if (tvTeamNickname == null) {
        break missingId;
      }

      // This is the last check; passing it means all thirty-three lookups returned non-null views.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type throws ClassCastException here, after all the lookups have succeeded.
      return new FunTeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
          historyGroup, historyLine, ivAdd, ivBack, ivIcon, markGroup, markLine,
          messageStickTopGroup, messageTipGroup, messageTipLine, nicknameGroup, rvMemberList,
          sessionStickLine, swMessageTip, swSessionStick, swTeamMute, teamMuteGroup, teamMuteLine,
          tvCount, tvHistory, tvManager, tvMark, tvMember, tvMessageTip, tvName, tvQuit,
          tvSessionStick, tvTeamMute, tvTeamNickname, tvTitle);
    }
    // Resolves the id of the first missing view to its "package:id/name" form. For example, a
    // layout without swTeamMute passes the first eighteen checks and reports id/swTeamMute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
