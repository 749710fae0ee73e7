/*
 * Fetches the followed-user list for the given params and forwards it to the view. The request
 * runs through BaseExt.ext with a BaseSubscriber bound to mView; on each response ResultStatusUtil
 * checks the code and message, and only a passing status calls onUserResult with result.info.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class GuanZhuPresent extends BasePresent<GuanZhuView> {
    private ResultApi resultApi = new ResultApi();

    public void getData(HashMap<String, Object> params) {
        BaseExt.ext(resultApi.getGuanZHuList(params),
                new BaseSubscriber<BaseResult<List<UserDetailInfo>>>(mView) {

                    @Override
                    public void onNext(BaseResult<List<UserDetailInfo>> result) {
                        if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                            mView.onUserResult(result.info);
                        }

                    }
                });
    }
}
