/*
 * Fetches pages of fans or visitors through ResultApi and forwards them to FansView. Both methods
 * take the same parameter map and subscribe through BaseExt.ext. onNext passes info on only when
 * ResultStatusUtil.resultStatus accepts the code and message, and info may be null.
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

public class FansPresent extends BasePresent<FansView> {
    private ResultApi resultApi = new ResultApi();

    public void getFansData( HashMap<String, Object> map ) {
        BaseExt.ext(resultApi.getFansList(map), new BaseSubscriber<BaseResult<List<UserDetailInfo>>>(mView) {
            @Override
            public void onNext( BaseResult<List<UserDetailInfo>> listBaseResult ) {
                if (ResultStatusUtil.resultStatus(mView, listBaseResult.code, listBaseResult.msg)) {
                    mView.onFansResult(listBaseResult.info);
                }
            }
        });
    }

    /**
     * Same flow as getFansData, but it requests the visitor list and reports to onVisitorResult.
     */
    public void getVisitorData( HashMap<String, Object> map ) {
        BaseExt.ext(resultApi.getVisitorList(map), new BaseSubscriber<BaseResult<List<UserDetailInfo>>>(mView) {
            @Override
            public void onNext( BaseResult<List<UserDetailInfo>> listBaseResult ) {
                if (ResultStatusUtil.resultStatus(mView, listBaseResult.code, listBaseResult.msg)) {
                    mView.onVisitorResult(listBaseResult.info);
                }
            }
        });
    }

}
