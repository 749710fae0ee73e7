/*
 * Runs the profile screen's three requests: fetching member info, saving edited fields and
 * uploading an image. Each one goes through BaseExt.ext with a BaseSubscriber bound to the view.
 * Each result reaches the matching MyInfoView callback only when ResultStatusUtil accepts its code
 * and msg.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.entity.UserDetailInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class MyInfoPresent extends BasePresent<MyInfoView> {
    private ResultApi resultApi = new ResultApi();

    public void getMemberInfo(HashMap<String, Object> map) {
        // Only this request shows a loading state before it starts; editInfo and upLoadImage start
        // without one.
        mView.showLoading();
        BaseExt.ext(resultApi.getMemberInfo(map), new BaseSubscriber<BaseResult<UserDetailInfo>>(mView) {
            @Override
            public void onNext(BaseResult<UserDetailInfo> userDetailInfoBaseResult) {
                if (ResultStatusUtil.resultStatus(mView, userDetailInfoBaseResult.code, userDetailInfoBaseResult.msg)) {
                    mView.getMemberInfo(userDetailInfoBaseResult.info);
                }
            }
        });
    }


    void editInfo(HashMap<String, Object> map) {

        BaseExt.ext(resultApi.editInfo(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                if (ResultStatusUtil.resultStatus(mView, result.code, result.msg)) {
                    mView.setInfo(result.info);
                }
            }
        });
    }

    void upLoadImage(HashMap<String, Object> map, MultipartBody.Part part) {
        // The image travels as a multipart part next to the map fields, and the returned string is
        // handed to the view's upLoadImage.
        BaseExt.ext(resultApi.upLoadImage(map, part), new BaseSubscriber<BaseResult<String>>(mView) {
            @Override
            public void onNext(BaseResult<String> stringBaseResult) {
                if (ResultStatusUtil.resultStatus(mView, stringBaseResult.code, stringBaseResult.msg)) {
                    mView.upLoadImage(stringBaseResult.info);

                }
            }
        });
    }
}
