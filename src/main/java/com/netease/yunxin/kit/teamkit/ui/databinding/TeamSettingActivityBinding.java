/*
 * Gives callers typed, non-null references to the views of the team_setting_activity layout, so
 * they reach those views through fields instead of repeated lookups. Callers either call inflate,
 * which inflates the layout, adds it to a parent only on request and hands the tree to bind, or
 * call bind directly on a tree that already holds the layout. bind resolves all thirty-three ids
 * in a fixed order. It either builds the object or throws naming the first id it could not find,
 * so no instance exists with a missing view. getRoot returns the top-level ConstraintLayout for
 * setContentView or a parent.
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

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every instance
 * has passed its checks.
 */
public final class TeamSettingActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  /**
   * A ConstraintLayout Group passes its visibility to each view it references, so setting
   * visibility on this and the other Group fields shows or hides those views together rather than
   * one by one.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final View historyLine;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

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

  /**
   * Holds only the reference; the caller must give it a layout manager and an adapter before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final View stickTopLine;

  /**
   * setChecked on this or the other SwitchCompat fields calls any registered
   * OnCheckedChangeListener when the state changes, so setting an initial value after adding a
   * listener runs that listener too.
   */
  @NonNull
  public final SwitchCompat swMessageTip;

  @NonNull
  public final SwitchCompat swStickTop;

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
  public final TextView tvStickTop;

  @NonNull
  public final TextView tvTeamMute;

  @NonNull
  public final TextView tvTeamNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field without checks; the non-null promise of the fields depends
   * on bind having tested every view before calling this.
   */
  private TeamSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull Group historyGroup,
      @NonNull View historyLine, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ContactAvatarView ivIcon, @NonNull Group markGroup, @NonNull View markLine,
      @NonNull Group messageStickTopGroup, @NonNull Group messageTipGroup,
      @NonNull View messageTipLine, @NonNull Group nicknameGroup,
      @NonNull RecyclerView rvMemberList, @NonNull View stickTopLine,
      @NonNull SwitchCompat swMessageTip, @NonNull SwitchCompat swStickTop,
      @NonNull SwitchCompat swTeamMute, @NonNull Group teamMuteGroup, @NonNull View teamMuteLine,
      @NonNull TextView tvCount, @NonNull TextView tvHistory, @NonNull TextView tvManager,
      @NonNull TextView tvMark, @NonNull TextView tvMember, @NonNull TextView tvMessageTip,
      @NonNull TextView tvName, @NonNull TextView tvQuit, @NonNull TextView tvStickTop,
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
    this.stickTopLine = stickTopLine;
    this.swMessageTip = swMessageTip;
    this.swStickTop = swStickTop;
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
    this.tvStickTop = tvStickTop;
    this.tvTeamMute = tvTeamMute;
    this.tvTeamNickname = tvTeamNickname;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same layout root on every call; inflate leaves it detached unless attachToParent
   * was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, LayoutInflater cannot turn the root's
   * layout_ attributes into layout params, so those attributes are not applied.
   */
  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params of the
    // parent's type from the root's layout_ attributes, while the attach itself is left to the
    // step below.
    View root = inflater.inflate(R.layout.team_setting_activity, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException; the one-argument inflate passes null with false and so never reaches
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds this layout's ids, not only one made by inflate. findViewById
   * searches rootView and its descendants, and each result is cast to the declared type, so a view
   * with a right id but another class throws ClassCastException; rootView itself must be a
   * ConstraintLayout for the cast at construction.
   */
  @NonNull
  public static TeamSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Any failed lookup jumps past the return to the code after this block, and success returns
    // from inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookups run in field order and stop at the first miss: if bg2 and tvTitle were both
      // absent, id would stay at R.id.bg2, the message would name bg2, and tvTitle would never be
      // searched.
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

      id = R.id.stickTopLine;
      View stickTopLine = rootView.findViewById(id);
      if (stickTopLine == null) {
        break missingId;
      }

      id = R.id.swMessageTip;
      SwitchCompat swMessageTip = rootView.findViewById(id);
      if (swMessageTip == null) {
        break missingId;
      }

      id = R.id.swStickTop;
      SwitchCompat swStickTop = rootView.findViewById(id);
      if (swStickTop == null) {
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

      id = R.id.tvStickTop;
      TextView tvStickTop = rootView.findViewById(id);
      if (tvStickTop == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, such as the TextView run from tvCount to tvTitle, so a swap would still compile and
      // put a view in the wrong field.
      return new TeamSettingActivityBinding((ConstraintLayout) rootView, bg1, bg2, bg3,
          historyGroup, historyLine, ivAdd, ivBack, ivIcon, markGroup, markLine,
          messageStickTopGroup, messageTipGroup, messageTipLine, nicknameGroup, rvMemberList,
          stickTopLine, swMessageTip, swStickTop, swTeamMute, teamMuteGroup, teamMuteLine, tvCount,
          tvHistory, tvManager, tvMark, tvMember, tvMessageTip, tvName, tvQuit, tvStickTop,
          tvTeamMute, tvTeamNickname, tvTitle);
    }
    // id holds the value set just before the failed lookup, and getResourceName returns its full
    // package:type/entry form, so the message names the view as the package followed by id/ and
    // the entry, such as id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers of bind and inflate never need a null
    // check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
