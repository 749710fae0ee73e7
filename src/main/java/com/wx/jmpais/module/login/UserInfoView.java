package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;

/**
 * Callback for a saved first profile.
 */
public interface UserInfoView extends BaseView {
    /**
     * Called only after the server accepts the profile.
     */
    void setInfo(LaLaPaiLoginInfo laLaPaiLoginInfo);
}
