/*
 * Turns a response code into success or failure and, on failure, tells the view why, sending an
 * expired login to its own callback.
 */
package com.wx.jmpais.utils;

import com.wx.jmpais.base.BaseView;
import com.wx.jmpais.http.Constance;

public class ResultStatusUtil {

    /**
     * "1"成功；"9999"登录失效；其他失败
     */
    public static boolean resultStatus(BaseView view, String code, String msg) {
        if (Constance.SUCCESS.equals(code)) {
            return true;
        }
        if (Constance.LOGIN_FAILURE.equals(code)) {
            view.tokenFail(msg);
        } else {
            view.failedResult(msg);
        }
        return false;
    }
}
