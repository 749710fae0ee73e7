/*
 * Reads the status and result entries from a raw authorization map and pulls result_code out of
 * the &-separated result string. A null map or a null result leaves the remaining fields null.
 */
package com.wx.jmpais.entity;

import java.util.Map;

/**
 * 支付宝授权结果
 */
public class AuthResult {
    private String resultStatus;//结果码，9000 成功
    private String result;
    private String resultCode;//result_code，200 授权成功

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // result 形如 success=true&result_code=200&auth_code=xxx
        for (String value : result.split("&")) {
            // For example, success=true&result_code=200&auth_code=x gives 200. If result_code
            // appears more than once, the last one wins.
            if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    // 去掉前缀，按需去掉两端的引号
    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // With removeBrackets, a quoted "200" loses both quotes. A lone quote both starts and ends
        // with a quote but has length 1, so it is kept.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
