/*
 * Sends the blacklist fetch and remove requests through ResultApi and reports the results to
 * BlackNameView. Each call wraps the API observable with BaseExt.ext and a BaseSubscriber bound to
 * mView. onNext passes the data on only when ResultStatusUtil.resultStatus accepts the response
 * code and message.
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

public class BlackNamePresent extends BasePresent<BlackNameView> {
    private ResultApi resultApi = new ResultApi();

    /**
     * The map comes from BlackNameActivity.initData and carries page, uid and token.
     */
    public void getData( HashMap<String, Object> map ) {
        BaseExt.ext(resultApi.getBlackList(map), new BaseSubscriber<BaseResult<List<UserDetailInfo>>>(mView) {
            @Override
            public void onNext( BaseResult<List<UserDetailInfo>> listBaseResult ) {
                if (ResultStatusUtil.resultStatus(mView, listBaseResult.code, listBaseResult.msg)) {
                    // info may be null; onBlackListResult handles a null list on the first page.
                    mView.onBlackListResult(listBaseResult.info);
                }
            }
        });
    }

    /**
     * position is not sent to the server; the subscriber keeps it and hands it back, so the view
     * removes the matching row only on success.
     */
    public void getRemove( HashMap<String, Object> map, int position ) {
        BaseExt.ext(resultApi.getRemove(map), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext( BaseResult<Object> result ) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getRemove(position);
                }
            }
        });
    }

}
