/*
 * Runs the search screen's three server calls through ResultApi: a paged search, loading saved and
 * hot keywords, and clearing saved keywords. Each call is wrapped in BaseExt.ext with a
 * BaseSubscriber bound to mView. The matching ChoiceNessSearchView callback runs only when
 * ResultStatusUtil.resultStatus accepts the result code and message. mView must be attached before
 * any call.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.ChoiceNessItem;
import com.wx.jmpais.entity.SearchKey;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class ChoiceNessSearchPresenter extends BasePresent<ChoiceNessSearchView> {

    private ResultApi resultApi;

    public ChoiceNessSearchPresenter() {
        resultApi = new ResultApi();
    }

    public void toSearch(HashMap<String, Object> hashMap) {
        // Uses the same getMainData endpoint as the fragment presenter, with the map's keys, page
        // and cate entries passed through.
        BaseExt.ext(resultApi.getMainData(hashMap), new BaseSubscriber<BaseResult<List<ChoiceNessItem>>>(mView) {
            @Override
            public void onNext(BaseResult<List<ChoiceNessItem>> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                    mView.getSearchData(result.info);
                }
            }
        });
    }

    public void getSearchKey(HashMap<String, Object> hashMap) {
        BaseExt.ext(resultApi.getSearchKey(hashMap), new BaseSubscriber<BaseResult<SearchKey>>(mView) {
            @Override
            public void onNext(BaseResult<SearchKey> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                    mView.getSearchKey(result.info);
                }
            }
        });
    }

    public void getCleanSearchKey(HashMap<String, Object> hashMap) {
        BaseExt.ext(resultApi.getCleanSearchKey(hashMap), new BaseSubscriber<BaseResult<SearchKey>>(mView) {
            @Override
            public void onNext(BaseResult<SearchKey> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)) {
                    // The response body is not read; success alone tells the view to hide its
                    // history.
                    mView.getCleanSearchKey();
                }
            }
        });
    }
}
