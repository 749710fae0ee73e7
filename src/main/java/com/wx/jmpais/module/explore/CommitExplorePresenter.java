/*
 * Sends the commitExplore, feedBack, jubao and upload-image requests through ResultApi, each
 * wrapped by BaseExt.ext with a BaseSubscriber bound to mView. A response reaches the matching
 * CommitExploreView callback only when ResultStatusUtil.resultStatus accepts its code and message,
 * so mView must be attached before any call. Only the upload hands response data on: its info
 * string goes to upLoadImage, and the others signal success with no arguments.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class CommitExplorePresenter extends BasePresent<CommitExploreView> {
    private ResultApi resultApi = new ResultApi();

    public void commit(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.commitExplore(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getCommitData();
                }
            }
        });
    }

    public void feedBack(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.feedBack(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.feedBack();
                }
            }
        });
    }

    public void jubao(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.jubao(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getJubaoData();
                }
            }
        });
    }

    /**
     * The multipart part and params travel together in the same request.
     */
    void upLoadImage(HashMap<String, Object> params, MultipartBody.Part body) {
        BaseExt.ext(resultApi.upLoadImage(params, body), new BaseSubscriber<BaseResult<String>>(mView) {

            // There is no super call, so BaseSubscriber's own completion handling is skipped for
            // uploads.
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(BaseResult<String> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.upLoadImage(result.info);
                }
            }
        });
    }
}
