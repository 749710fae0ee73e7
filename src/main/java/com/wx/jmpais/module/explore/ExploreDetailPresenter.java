/*
 * Loads the explore detail and its comment list, and sends the gz, gzCancel, zan, comment and
 * delExplore requests. Every method builds its request with ResultApi, runs it through BaseExt.ext
 * with a BaseSubscriber on mView, and calls the ExploreDetailView method of the same name only
 * when ResultStatusUtil.resultStatus accepts the result's code and message. The two loads pass
 * result.info on, gz and gzCancel echo back the caller's position, and the rest report success
 * with no data. mView must be attached before the first request.
 */
package com.wx.jmpais.module.explore;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.ExploreDetail;
import com.wx.jmpais.entity.Guest;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;
import java.util.List;

public class ExploreDetailPresenter extends BasePresent<ExploreDetailView> {
    private ResultApi resultApi = new ResultApi();

    /**
     * result.info goes to the view as it is; this code does not check it for null.
     */
    public void getExploreDetailData(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getExploreDetailData(map), new BaseSubscriber<BaseResult<ExploreDetail>>(mView) {

            @Override
            public void onNext(BaseResult<ExploreDetail> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.getExploreDetailData(result.info);
                }
            }
        });
    }

    public void getCommentData(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.getCommentData(map), new BaseSubscriber<BaseResult<List<Guest>>>(mView) {

            @Override
            public void onNext(BaseResult<List<Guest>> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    // result.info is passed through unchanged and may be an empty list.
                    mView.getCommentData(result.info);
                }
            }
        });
    }

    /**
     * position is not sent; it is captured and handed back to gzCancel(position) so the view
     * updates the row that started the request, whatever map holds.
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

    public void delExplore(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.delExplore(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.delExplore();
                }
            }
        });
    }

    /**
     * Unlike the list presenter's zan, no position travels with this request, and the view's zan()
     * gets no argument.
     */
    public void zan(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.zan(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.zan();
                }
            }
        });
    }

    public void comment(HashMap<String, Object> map) {
        BaseExt.ext(resultApi.comment(map), new BaseSubscriber<BaseResult<Object>>(mView) {

            @Override
            public void onNext(BaseResult<Object> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.comment();
                }
            }
        });
    }

}
