/*
 * Holds the SingIn screen's logic: it checks phone and password input, requests a verification
 * code, and submits the SingIn form through ResultApi. Each network call first shows the view's
 * loading state, then runs through BaseExt.ext with a BaseSubscriber built from mView at call
 * time. Its onNext forwards to the SingInView only when ResultStatusUtil accepts the result's code
 * and message. mView must be assigned before getCode or singIn is called, since both use it at
 * once.
 */
package com.wx.jmpais.module.login;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

public class SingInPresent extends BasePresent<SingInView> {

    private ResultApi resultApi;

    public SingInPresent() {
        resultApi = new ResultApi();
    }

    /**
     * Stops at the first failing check, shows a short toast and returns false. The phone must be
     * non-empty and exactly 11 characters, so a 10-character entry fails. After that, the password
     * must be non-empty. Only length is checked, not whether the characters are digits.
     */
    public boolean checkInfo(String phone, String password, Activity activity) {
        if (TextUtils.isEmpty(phone) || phone.length()!=11) {
            Toast.makeText(activity,"请输入正确手机号",Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity,"请输入密码",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Requests a code for the given phone. When the status check passes, the view's onGetCode is
     * called and the result body is ignored.
     */
    public void getCode(String phone) {
        mView.showLoading();
        BaseExt.ext(
                resultApi.getCode(
                        phone
                ),
                new BaseSubscriber<BaseResult<Object>>(mView) {
                    @Override
                    public void onNext(BaseResult<Object> result) {
                        if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                            mView.onGetCode();
                        }
                    }
                }
        );
    }

    /**
     * Sends the caller-built map unchanged. When the status check passes, result.info goes to the
     * view's singIn.
     */
    public void singIn(HashMap<String,Object> params) {
        mView.showLoading();
        BaseExt.ext(
                resultApi.singIn(
                        params
                ),
                new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
                    @Override
                    public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                        if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                            mView.singIn(result.info);
                        }
                    }
                }
        );
    }
}
