/*
 * Callbacks the settings presenter uses after a logout, deregistration or say-hello request
 * succeeds.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;

public interface SetView extends BaseView {
    void onQuit();
    void setSayHello();
}
