/*
 * Callbacks through which PlusPresent hands plan data and payment parameters to PlusActivity.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.PlusVip;

public interface PlusView extends BaseView {
    void onVipResult(PlusVip plusVip);

    void getPayInfo(PayInfo payInfo);
}
