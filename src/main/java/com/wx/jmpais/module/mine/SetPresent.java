/*
 * Presenter for the settings screen. Each method sends one request through ResultApi, wrapped by
 * BaseExt.ext with a BaseSubscriber tied to the view. It calls the view only when ResultStatusUtil
 * accepts the response code and message. Logout and deregistration share the onQuit callback.
 */
package com.wx.jmpais.module.mine;

import com.wx.jmpais.base.BasePresent;
import com.wx.jmpais.entity.BaseResult;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.http.BaseExt;
import com.wx.jmpais.http.BaseSubscriber;
import com.wx.jmpais.http.api.ResultApi;
import com.wx.jmpais.utils.ResultStatusUtil;

import java.util.HashMap;

public class SetPresent extends BasePresent<SetView> {
    private ResultApi resultApi=new ResultApi();
    void quit (HashMap<String,Object> map){
        BaseExt.ext(resultApi.quit(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                // A rejected code stops here, so onQuit is not called and the stored login is left
                // untouched.
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)){
                    mView.onQuit();
                }
            }
        });
    }
    void signout(HashMap<String,Object> map){
        BaseExt.ext(resultApi.signout(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)){
                    mView.onQuit();
                }
            }
        });
    }
    void setSayHello(HashMap<String,Object> map){
        BaseExt.ext(resultApi.setSayHello(map), new BaseSubscriber<BaseResult<LaLaPaiLoginInfo>>(mView) {
            @Override
            public void onNext(BaseResult<LaLaPaiLoginInfo> result) {
                // On success the view is told, though the switch itself was already flipped by the
                // user.
                if (ResultStatusUtil.resultStatus(mView,result.code,result.msg)){
                    mView.setSayHello();
                }
            }
        });
    }
}
