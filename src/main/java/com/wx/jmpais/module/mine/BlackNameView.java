/*
 * Callbacks that BlackNamePresent uses to deliver a page of blacklisted users or a confirmed
 * removal.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public interface BlackNameView extends BaseView {

    void onBlackListResult(List<UserDetailInfo> list);

    void getRemove(int position);
}
