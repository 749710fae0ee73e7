/*
 * Fetches member info for the Mine screen and passes the profile to its view when the response
 * status passes.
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

public class MineFragmentPresenter extends BasePresent<MineFragmentView> {
    private ResultApi resultApi = new ResultApi();

    public void getMemberInfo(HashMap<String, Object> map) {
        // ResultStatusUtil judges code and msg; only a true answer forwards info, so the view
        // never receives a rejected result. mView must be assigned before this call.
        BaseExt.ext(resultApi.getMemberInfo(map), new BaseSubscriber<BaseResult<UserDetailInfo>>(mView) {
            @Override
            public void onNext(BaseResult<UserDetailInfo> userDetailInfoBaseResult) {
                if (ResultStatusUtil.resultStatus(mView, userDetailInfoBaseResult.code, userDetailInfoBaseResult.msg)) {
                    mView.getUserDetailData(userDetailInfoBaseResult.info);
                }
            }
        });
    }
}
