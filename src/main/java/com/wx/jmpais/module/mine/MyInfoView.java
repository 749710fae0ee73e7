/*
 * Callbacks for MyInfoPresent: fetched member details, the uploaded image string, and the edit
 * result.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.entity.UserDetailInfo;

public interface MyInfoView extends BaseView {
    void getMemberInfo(UserDetailInfo info);

    void upLoadImage(String url);

    void setInfo(LaLaPaiLoginInfo info);
}
