/*
 * Re-checks a saved session by sending the uid and token map through ResultApi.start. When
 * ResultStatusUtil accepts the result, it hands the returned login info to StartView.start. No
 * loading indicator is shown, and the activity must set mView before start is called.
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

public class StartPresent extends BasePresent<StartView> {

    private ResultApi resultApi;

    public StartPresent() {
        resultApi = new ResultApi();
    }

    /**
     * The subscriber captures mView at call time, and only an accepted status reaches the view.
     */
    public void start(HashMap<String,Object> map) {
        BaseExt.ext(
                resultApi.start(
                        map
                ),
                new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
                    @Override
                    public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                        if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                            mView.start(result.info);
                        }
                    }
                }
        );
    }
}
