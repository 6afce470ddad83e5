/*
 * Pulls the resultStatus and result entries out of a raw payment result map.
 */
package com.tellator.www.yyb.utils;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果:resultStatus 为 "9000" 表示支付成功。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, as does a map without those keys.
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
