/*
 * Sends the nickname request built by SingInSuccessActivity through ResultApi and reports success
 * back to its SingInSuccessView. Unlike the SingIn presenter, it does not call showLoading first.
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

public class SingInSuccessPresent extends BasePresent<SingInSuccessView>{

    private ResultApi resultApi;

    public SingInSuccessPresent() {
        resultApi = new ResultApi();
    }

    /**
     * Package-private. It forwards params unchanged and, when ResultStatusUtil accepts code and
     * msg, passes result.info to mView.setNickName.
     */
    void setNickName(HashMap<String,Object> params) {
        BaseExt.ext(
                resultApi.setNickName(
                        params
                ),
                new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
                    @Override
                    public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                        if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                            mView.setNickName(result.info);
                        }
                    }
                }
        );
    }
}
