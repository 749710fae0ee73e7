/*
 * Presenter for the main screen. Each method sends the given map through ResultApi, with
 * BaseExt.ext wrapping the call and a BaseSubscriber built from mView receiving the reply. onNext
 * forwards to the view only when ResultStatusUtil accepts the code and message. sendGps is the
 * exception and calls back on any reply.
 */
package com.wx.jmpais.module.main;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.entity.SayHello;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class MainPresent extends BasePresent<MainView> {
    /**
     * One API instance per presenter, shared by all requests.
     */
    private ResultApi resultApi = new ResultApi();

    void toCheckPhone(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.toCheckPhone(map), new BaseSubscriber<BaseResult<CheckTel>>(mView) {
            @Override
            public void onNext(BaseResult<CheckTel> result) {
                // On rejection nothing is forwarded, so the screen stays as it is.
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.toCheckPhone(result.info);
                }
            }
        });
    }

    void getHelloData(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getHelloData(map), new BaseSubscriber<BaseResult<List<SayHello>>>(mView) {
            @Override
            public void onNext(BaseResult<List<SayHello>> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getHelloData(result.info);
                }
            }
        });
    }

    public void getMemberInfo(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getMemberInfo(map), new BaseSubscriber<BaseResult<UserDetailInfo>>(mView) {
            @Override
            public void onNext(BaseResult<UserDetailInfo> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getUserDetailData(result.info);
                }
            }
        });
    }

    void setSayHello(HashMap<String, Object> map) {
        // The reply's body type is LaLaPaiLoginInfo, but only the success signal is passed on.
        BaseExt.ext(resultApi.setSayHello(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.setSayHello();
                }
            }
        });
    }

    void toSayHello(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.toSayHello(map), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.toSayHello();
                }
            }
        });
    }

    void sendGps(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.sendGps(map), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                // Calls back without checking the status code.
                mView.sendGps();
            }
        });
    }

}
