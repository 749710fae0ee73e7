/*
 * Callback the nickname presenter uses once the change has been accepted.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;

public interface UserInfoSetView extends BaseView {
    void onUserInfoSetResult();
}
