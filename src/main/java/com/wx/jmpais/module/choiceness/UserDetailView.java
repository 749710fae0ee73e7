/*
 * Callbacks UserDetailPresenter invokes after a request passes its status check: two deliver
 * loaded data, one a CheckTel, one a row position, and the rest only signal success.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.entity.UserExplore;

import java.util.List;

public interface UserDetailView extends BaseView {

    void getUserDetailData(UserDetailInfo userDetailInfo);

    void getUserExploreData(List<UserExplore> userExplore);

    void gzCancel();

    void gz();

    void addBlackName();

    void getRemove();

    void toCheckPhone(CheckTel checkTel);

    void zan(int position);
}
