/*
 * Callback the start presenter uses to pass the re-checked login info back to its screen.
 */
package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;

public interface StartView extends BaseView {

    void start(LaLaPaiLoginInfo laLaPaiLoginInfo);
}
