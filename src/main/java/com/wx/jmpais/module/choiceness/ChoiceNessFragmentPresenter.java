/*
 * Sends list requests for the fragment through ResultApi and hands successful results to the
 * attached ChoiceNessFragmentView. Each method wraps an API call with BaseExt.ext and a
 * BaseSubscriber tied to mView. onNext passes result.info on only when
 * ResultStatusUtil.resultStatus accepts the code and message. Both methods deliver to the same
 * view callback, so the view cannot tell which endpoint answered.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class ChoiceNessFragmentPresenter extends BasePresent<ChoiceNessFragmentView> {

    private ResultApi resultApi;

    public ChoiceNessFragmentPresenter() {
        resultApi = new ResultApi();
    }

    /**
     * mView must be attached before calling, because it is passed to the subscriber and read again
     * in onNext.
     */
    public void getChoiceNessData(HashMap<String, Object> hashMap) {
        BaseExt.ext(resultApi.getChoiceNessData(hashMap), new BaseSubscriber<BaseResult<List<ChoiceNessItem>>>(mView) {
            @Override
            public void onNext(BaseResult<List<ChoiceNessItem>> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                    mView.getChoiceNessData(result.info);
                }
            }
        });
    }

    public void getMainData(HashMap<String, Object> hashMap) {
        BaseExt.ext(resultApi.getMainData(hashMap), new BaseSubscriber<BaseResult<List<ChoiceNessItem>>>(mView) {
            @Override
            public void onNext(BaseResult<List<ChoiceNessItem>> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                    mView.getChoiceNessData(result.info);
                }
            }
        });
    }
}
