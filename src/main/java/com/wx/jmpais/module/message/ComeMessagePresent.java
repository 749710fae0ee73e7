/*
 * Requests one page of reply notifications and forwards the list to the attached view. The request
 * map from the activity goes to ResultApi, BaseExt.ext runs it with a BaseSubscriber, and the info
 * field reaches onDymsgDataResult only when ResultStatusUtil accepts the result code and message.
 */
package com.wx.jmpais.module.message;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.DyMessage;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class ComeMessagePresent extends BasePresent<ComeMessageView> {

    private ResultApi resultApi = new ResultApi();

    public void getMessageData(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getDymsgData(map), new BaseSubscriber<BaseResult<List<DyMessage>>>(mView) {
            @Override
            public void onNext(BaseResult<List<DyMessage>> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    // The view is called only after the status check passes, so a rejected result
                    // never reaches the list.
                    mView.onDymsgDataResult(result.info);
                }
            }
        });
    }
}
