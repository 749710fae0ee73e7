/*
 * Callbacks that FansPresent uses to deliver a page of fans or visitors to FansActivity.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public interface FansView extends BaseView {

    void onFansResult(List<UserDetailInfo> list);

    void onVisitorResult(List<UserDetailInfo> list);
}
