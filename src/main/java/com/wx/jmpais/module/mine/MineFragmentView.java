/*
 * Callback through which the Mine screen receives fetched member details.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.UserDetailInfo;

public interface MineFragmentView extends BaseView {
    void getUserDetailData(UserDetailInfo o);
}
