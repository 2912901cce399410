/*
 * Copies three known keys out of the raw result map into fields; other keys are ignored, and a
 * missing key leaves its field null.
 */
package com.dorbelia.tma.tjyf.utils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：由 PayTask.payV2 返回的 Map 解析
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives an object whose three fields, and so all its getters, are null.
        if (rawResult == null) {
            return;
        }
        // Keys are compared exactly with TextUtils.equals, so a key that differs only in case is
        // skipped.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
