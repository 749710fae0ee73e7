/*
 * Loads one page of explore posts and sends the gz, gzCancel and zan requests for a single post on
 * behalf of ExploreFragmentView. Each method wraps its ResultApi call with BaseExt.ext and a
 * BaseSubscriber on mView, and calls the view only when ResultStatusUtil.resultStatus accepts the
 * code and message. The three per-post requests carry the caller's list position through to the
 * callback untouched, so the view updates the row that started the request. mView must be set
 * before any call.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class ExplorePresenter extends BasePresent<ExploreFragmentView> {
    private ResultApi resultApi = new ResultApi();

    public void getData(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getExploreData(map), new BaseSubscriber<BaseResult<List<UserExplore>>>(mView) {

            @Override
            public void onNext(BaseResult<List<UserExplore>> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    // result.info may be null or empty. The view treats both as an empty page.
                    mView.getUserExploreData(result.info);
                }
            }
        });
    }

    /**
     * position is captured by the subscriber, not sent; the map alone forms the request.
     */
    public void gzCancel(HashMap<String, Object> map, int position) {
        BaseExt.ext(resultApi.gzCancel(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.gzCancel(position);
                }
            }
        });
    }

    public void gz(HashMap<String, Object> map, int position) {
        BaseExt.ext(resultApi.gz(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.gz(position);
                }
            }
        });
    }

    /**
     * The view toggles its own iszan and count on success; this presenter sends no like state.
     */
    public void zan(HashMap<String, Object> map, int position) {
        BaseExt.ext(resultApi.zan(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.zan(position);
                }
            }
        });
    }
}
