/*
 * Custom chat attachment with type code 10015 that carries one text value under the key
 * "customer_message_key". parseData reads that value and packData writes it back, so the two must
 * use the same key. getContent returns the same fixed text whatever value is stored.
 */
package com.wx.jmpais.module.message;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.wx.jmpais.utils.LogUtils;

import org.json.JSONObject;

public class CustomerSampleAttachment extends CustomAttachment {
    private String custmoerText;

    public CustomerSampleAttachment() {
        super(10015);
        LogUtils.d("CustomerSampleAttachment()");
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        LogUtils.d("parseData:" + jsonObject.toString());
        try {
            // If the key is missing, getString throws; the exception is only logged and the field
            // keeps its earlier value.
            custmoerText = jsonObject.getString("customer_message_key");
            LogUtils.d("parseData_custmoerText:" + custmoerText);

        } catch (Exception e) {
            LogUtils.d("parseData_Exception:" + e.toString());
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customer_message_key", custmoerText);
        } catch (Exception e) {

        }
        return jsonObject;
    }

    public void setData(String msg) {
        custmoerText = msg;
    }

    @Override
    public String getContent() {
        return "请购买VIP";
    }
}
