// Stand-in for the NetEase IM kit (corekit) IMKitClient: SDK set-up and IM login against NIMClient's store.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.corekit.im.login.LoginCallback;

public class IMKitClient {

    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        // nothing to set up: the store lives in memory
    }

    /** Succeeds for a non-empty account and token; the callback runs on the main thread. */
    public static void loginIM(LoginInfo loginInfo, LoginCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty pair succeeds here; the real kit asks the server.
            if (TextUtils.isEmpty(loginInfo.getAccount()) || TextUtils.isEmpty(loginInfo.getToken())) {
                callback.onError(302, "account or token is empty");
                return;
            }
            NIMClient.setAccount(loginInfo.getAccount());
            callback.onSuccess(loginInfo);
        });
    }
}
