/*
 * Requests the PLUS plan data and the payment parameters for PlusActivity, forwarding each result
 * to the view only when ResultStatusUtil accepts its code and msg.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.PlusVip;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

public class PlusPresent extends BasePresent<PlusView> {
    private ResultApi resultApi = new ResultApi();

    public void getData(HashMap<String, Object> map) {
        // The response carries the plan lists, prices, photo and member state, all delivered
        // together to onVipResult.
        BaseExt.ext(resultApi.getVipList(map), new BaseSubscriber<BaseResult<PlusVip>>(mView) {
            @Override
            public void onNext(BaseResult<PlusVip> vipBaseResult) {
                if (ResultStatusUtil.resultStatus(mView, vipBaseResult.code, vipBaseResult.msg)) {
                    mView.onVipResult(vipBaseResult.info);
                }
            }
        });
    }

    public void getPayInfo(HashMap<String, Object> map){
        // PlusActivity fills the map with uid, token, type, vid and cate; the accepted PayInfo
        // goes straight to the view, which starts payment from it.
        BaseExt.ext(resultApi.getPayInfo(map), new BaseSubscriber<BaseResult<PayInfo>>(mView) {
            @Override
            public void onNext(BaseResult<PayInfo> payInfoBaseResult) {
                if (ResultStatusUtil.resultStatus(mView, payInfoBaseResult.code, payInfoBaseResult.msg)) {
                    mView.getPayInfo(payInfoBaseResult.info);
                }
            }
        });
    }
}
