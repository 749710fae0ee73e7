// Stand-in for the Alipay SDK's PayTask (a billing service not reachable here), written from this
// app's callers. payV2 answers as the SDK does, a map with resultStatus, result and memo: by default
// the payment is not made ("6001", the user left the payment). Only a test's own call of
// PayTask.setPaidForTest(true) makes it answer paid ("9000", result holding the order string).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaid;

    /** For tests only: whether the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    /**
     * No payment page opens here, unlike the SDK's payV2, which shows one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
