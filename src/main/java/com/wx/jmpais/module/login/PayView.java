package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.IndexJiarInfo;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.ShiYong;

/**
 * Callbacks for PayActivity, called only after an accepted result code.
 */
public interface PayView extends BaseView {
    /**
     * Each receives result.info from the matching PayPresent call, and only after an accepted
     * code.
     */
    void onIndexInfo(IndexJiarInfo indexJiarInfo);

    void onShiYong(ShiYong shiYong);

    void getPayInfo(PayInfo payInfo);
}
