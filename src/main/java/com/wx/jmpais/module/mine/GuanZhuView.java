/*
 * Callback contract through which GuanZhuPresent delivers a page of followed users to the screen.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public interface GuanZhuView extends BaseView {
    void onUserResult(List<UserDetailInfo> data);

}
