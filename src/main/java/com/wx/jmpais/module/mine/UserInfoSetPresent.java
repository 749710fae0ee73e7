/*
 * Sends the nickname change through ResultApi and calls onUserInfoSetResult only when
 * ResultStatusUtil accepts the response, so a rejected or failed request leaves the edit screen
 * open.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

public class UserInfoSetPresent extends BasePresent<UserInfoSetView> {
    private ResultApi resultApi=new ResultApi();


    void setNickName(HashMap<String,Object> map){
        // The subscriber is bound to mView, which must be set before this call.
        BaseExt.ext(resultApi.setNickName(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)){
                    mView.onUserInfoSetResult();
                }
            }
        });
    }
}
