// Stand-in for the NetEase IM kit (corekit) LoginCallback: the result of IMKitClient.loginIM.
package com.netease.yunxin.kit.corekit.im.login;

public interface LoginCallback<T> {
    void onError(int errorCode, String errorMsg);

    void onSuccess(T data);
}
