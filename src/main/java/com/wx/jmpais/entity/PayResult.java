/*
 * Copies the resultStatus and result entries from the raw payment map. With a null map both stay
 * null, and any other keys are ignored.
 */
package com.wx.jmpais.entity;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    private String resultStatus;//结果码，9000 成功
    private String result;//同步返回需要验证的信息

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
