/*
 * Callback the nickname presenter uses to hand the returned login info back to its screen.
 */
package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;

public interface SingInSuccessView extends BaseView {
    void setNickName(LaLaPaiLoginInfo laLaPaiLoginInfo);
}
