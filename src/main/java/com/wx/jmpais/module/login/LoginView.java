package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;

/**
 * Callback for a successful login.
 */
public interface LoginView extends BaseView {
    /**
     * Called only after the result code is accepted; receives result.info.
     */
    void login(LaLaPaiLoginInfo laLaPaiLoginInfo);
}
