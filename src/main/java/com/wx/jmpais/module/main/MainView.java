/*
 * Callbacks the presenter makes into the main screen, one per request, carrying the parsed body
 * where the screen needs it.
 */
package com.wx.jmpais.module.main;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.SayHello;
import com.wx.jmpais.entity.UserDetailInfo;

import java.util.List;

public interface MainView extends BaseView {
    void toCheckPhone(CheckTel info);

    void getUserDetailData(UserDetailInfo info);

    void getHelloData(List<SayHello> list);

    void setSayHello();
    void toSayHello();
    void sendGps();
}
