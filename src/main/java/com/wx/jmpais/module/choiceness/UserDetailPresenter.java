/*
 * Sends user-detail requests through ResultApi and hands successful results to the attached
 * UserDetailView. Every method has the same shape. The ResultApi call is wrapped by BaseExt.ext
 * with a BaseSubscriber built on mView. Its onNext then passes the response code and message,
 * together with the view, to ResultStatusUtil.resultStatus. Only when that returns true is the
 * matching view callback invoked: with result.info for the data calls, and with no argument for
 * the follow, unfollow, block and unmark actions. The params map is passed to ResultApi exactly as
 * the caller built it.
 */
package com.wx.jmpais.module.choiceness;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.CheckTel;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class UserDetailPresenter extends BasePresent<UserDetailView> {
    /**
     * One ResultApi instance per presenter, reused by every request below.
     */
    private ResultApi resultApi = new ResultApi();

    /**
     * 获取用户详情
     */
    public void getUserDetailData(HashMap<String, Object> params) {
        BaseExt.ext(resultApi.getUserDetailData(params), new BaseSubscriber<BaseResult<UserDetailInfo>>(mView) {
            @Override
            public void onNext(BaseResult<UserDetailInfo> result) {
                // A false status leaves the view untouched, and result.info is read only after the
                // check passes.
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getUserDetailData(result.info);
                }
            }
        });
    }

    /**
     * 获取探索列表
     */
    public void getExploreData(HashMap<String, Object> params) {
        BaseExt.ext(resultApi.getUserExploreData(params), new BaseSubscriber<BaseResult<List<UserExplore>>>(mView) {
            @Override
            public void onNext(BaseResult<List<UserExplore>> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getUserExploreData(result.info);
                }
            }
        });
    }

    /**
     * 取消关注
     */
    public void gzCancel(HashMap<String, Object> params) {
        // The payload is typed Object and never read; success alone triggers gzCancel() on the
        // view.
        BaseExt.ext(resultApi.gzCancel(params), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.gzCancel();
                }
            }
        });
    }

    /**
     * 关注
     */
    public void gz(HashMap<String, Object> params) {
        // Same flow as gzCancel, ending in mView.gz() when the status check passes.
        BaseExt.ext(resultApi.gz(params), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.gz();
                }
            }
        });
    }

    /**
     * 拉黑
     */
    public void addBlackName(HashMap<String, Object> params) {
        BaseExt.ext(resultApi.addBlackName(params), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.addBlackName();
                }
            }
        });
    }

    /**
     * 取消标记
     */
    public void getRemove(HashMap<String, Object> params) {
        BaseExt.ext(resultApi.getRemove(params), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getRemove();
                }
            }
        });
    }

    /**
     * 获取用户电话
     */
    void toCheckPhone(HashMap<String, Object> params) {
        // Package-private, unlike the other requests, so only callers in this package can start
        // it; the CheckTel payload is handed to the view unchanged.
        BaseExt.ext(resultApi.toCheckPhone(params), new BaseSubscriber<BaseResult<CheckTel>>(mView) {
            @Override
            public void onNext(BaseResult<CheckTel> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.toCheckPhone(result.info);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void zan(HashMap<String, Object> params, final int position) {
        // position is captured as final so the subscriber can hand it back to mView.zan once the
        // like succeeds, letting the view update that one row; the response body itself is not
        // used.
        BaseExt.ext(resultApi.zan(params), new BaseSubscriber<BaseResult<Object>>(mView) {
            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.zan(position);
                }
            }
        });
    }

}
