/*
 * Shows loading, posts the profile map through ResultApi.setInfo, and passes the info to
 * UserInfoView.setInfo only when ResultStatusUtil.resultStatus accepts the code.
 */
package com.wx.jmpais.module.login;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

/**
 * Presenter that sends the first profile (/Index/filldata).
 */
public class UserInfoPresent extends BasePresent<UserInfoView> {

    private ResultApi resultApi = new ResultApi();

    public void setInfo(HashMap<String, Object> params) {
        mView.showLoading();
        BaseExt.ext(resultApi.setInfo(params), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                // A rejected code never reaches the activity, so it stays on the form.
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.setInfo(result.info);
                }
            }
        });
    }
}
