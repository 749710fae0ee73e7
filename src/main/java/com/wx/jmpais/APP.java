/*
 * Holds the app-wide context and the logged-in uid and token. Both are read lazily from a saved
 * login record in shared preferences while the cached value is empty. At startup it sets up
 * runtime permissions, activity tracking and the NetEase IM chat kit with one custom message type.
 * The setters override the cached values directly.
 */
package com.wx.jmpais;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.wx.jmpais.common.ActivityManager;
import com.wx.jmpais.entity.LaLaPaiLoginInfo;
import com.wx.jmpais.module.message.CustomerSampleAttachment;
import com.wx.jmpais.module.message.CustomerSampleViewHolder;
import com.wx.jmpais.utils.LogUtils;
import com.wx.jmpais.utils.MD5Encrypt;
import com.wx.jmpais.utils.SharePreferenceUtil;
import com.zyq.easypermission.EasyPermissionHelper;

public class APP extends Application {
    /**
     * Cached uid; null or empty means the stored login record is read again on the next getUid
     * call.
     */
    private static String uid;
    private static String token;
    public static Context mContext;

    public APP() {
    }
    public static String getUid() {
        if (TextUtils.isEmpty(uid)) {
            // The record is stored as JSON under the key laLaPaiLoginInfo, and an empty default is
            // read when nothing has been saved.
            LaLaPaiLoginInfo laLaPaiLoginInfo = new Gson().fromJson(SharePreferenceUtil.getString("laLaPaiLoginInfo", ""), LaLaPaiLoginInfo.class);
            if (laLaPaiLoginInfo != null && !TextUtils.isEmpty(laLaPaiLoginInfo.getUid())) {
                uid = laLaPaiLoginInfo.getUid();
            } else {
                // Caching an empty string does not stop later lookups, because isEmpty still
                // holds, so every call retries the preferences until a uid appears.
                uid = "";
            }
        }
        return uid;
    }

    public static void setUid(String mUid) {
        uid = mUid;
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            LaLaPaiLoginInfo laLaPaiLoginInfo = new Gson().fromJson(SharePreferenceUtil.getString("laLaPaiLoginInfo", ""), LaLaPaiLoginInfo.class);
            if (laLaPaiLoginInfo != null) {
                // Token is the MD5 of the uid followed by a fixed suffix. Once set it stays
                // cached, so a changed uid only takes effect through setToken. If no record
                // parses, the token stays null.
                token = MD5Encrypt.MD5Encode(laLaPaiLoginInfo.getUid() + "YOUR_TOKEN_SALT");
            }

        }
        return token;
    }

    public static void setToken(String mToken) {
        token = mToken;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the helpers below are initialised, so getContext already returns this
        // instance to them.
        mContext = this;
        //运行时权限助手
        EasyPermissionHelper.getInstance().init(this);
        //activity管理器
        ActivityManager.init(this);

        SDKOptions options = new SDKOptions();
        options.appKey = "YOUR_NIM_APP_KEY";

        //ChatKit基础功能初始化
        IMKitClient.init(this, LoginInfo.LoginInfoBuilder.loginInfoDefault("account", "token").build(), options);
        LogUtils.d("ChatKitClient.addCustomAttach()--- start");

        //添加自定义消息，ChatKit默认实现
        ChatKitClient.addCustomAttach(10015, CustomerSampleAttachment.class);

        LogUtils.d("ChatKitClient.addCustomAttach()--- end");
        LogUtils.d("ChatKitClient.addCustomViewHolder()--- start");

        //添加自定义消息，ChatKit默认实现
        ChatKitClient.addCustomViewHolder(10015, CustomerSampleViewHolder.class);

        LogUtils.d("ChatKitClient.addCustomViewHolder()--- end");
    }
}
