package com.example.jcfactory.model;

import java.util.Map;

/**
 * The map that PayTask.payV2 returns, read by key. resultStatus "9000" means paid; result is the
 * payment's result text.
 */
public class PayResult {

    private String resultStatus;
    private String result;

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
