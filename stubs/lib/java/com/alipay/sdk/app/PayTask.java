package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask: no payment can be made here, so payV2 answers that the user left
 * the payment (resultStatus "6001"). Only tests may set testResultStatus (e.g. "9000" for paid).
 */
public class PayTask {
    /** For tests only: the resultStatus payV2 answers with instead of "6001"; null in the app. */
    public static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus != null ? testResultStatus : "6001";
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
