/*
 * Copies the two entries the Alipay result map carries into fields, and success() compares the
 * status with "9000".
 */
package com.quaterio.ynyn.module.shop;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果: reads the result map that the Alipay SDK's payV2 returns
 * ("resultStatus", "result"). resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so success() returns false.
        if (rawResult == null) {
            return;
        }
        // Any other keys are ignored, and a missing key leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * 9000 订单支付成功
     */
    public boolean success() {
        // TextUtils.equals treats a null status as unequal, giving false.
        return TextUtils.equals(resultStatus, "9000");
    }
}
