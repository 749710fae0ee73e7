/*
 * Callbacks the SingIn presenter makes after an accepted SingIn or an accepted code request.
 */
package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;

public interface SingInView extends BaseView {
    void singIn(LaLaPaiLoginInfo laLaPaiLoginInfo);

    void onGetCode();
}
