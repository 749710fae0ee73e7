/*
 * Wraps three ResultApi calls for PayActivity: the entry package, the trial check and the payment
 * order. Each call goes through BaseExt.ext with a BaseSubscriber bound to mView. Each one passes
 * the result's info on only when ResultStatusUtil.resultStatus accepts the code. None of them
 * calls showLoading first, unlike LoginPresent.
 */
package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.IndexJiarInfo;
import com.wx.jmpais.entity.PayInfo;
import com.wx.jmpais.entity.ShiYong;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

/**
 * Presenter for PayActivity: entry price, trial and the payment order.
 */
public class PayPresent extends BasePresent<PayView> {
    private ResultApi resultApi = new ResultApi();

    public void getIndexInfo(HashMap<String, Object> map) {
        // The screen's price and vid come only from this response.
        BaseExt.ext(resultApi.getIndexInfo(map), new BaseSubscriber<BaseResult<IndexJiarInfo>>(mView) {
            @Override
            public void onNext(BaseResult<IndexJiarInfo> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.onIndexInfo(result.info);
                }
            }
        });
    }

    public void shiy(HashMap<String, Object> map) {
        // The server's isshi value decides whether a trial is allowed; PayActivity only reads it.
        BaseExt.ext(resultApi.shiy(map), new BaseSubscriber<BaseResult<ShiYong>>(mView) {
            @Override
            public void onNext(BaseResult<ShiYong> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.onShiYong(result.info);
                }
            }
        });
    }

    public void getPayInfo(HashMap<String, Object> map) {
        // The returned info carries the order string that PayActivity passes to Alipay.
        BaseExt.ext(resultApi.getPayInfo(map), new BaseSubscriber<BaseResult<PayInfo>>(mView) {
            @Override
            public void onNext(BaseResult<PayInfo> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getPayInfo(result.info);
                }
            }
        });
    }
}
