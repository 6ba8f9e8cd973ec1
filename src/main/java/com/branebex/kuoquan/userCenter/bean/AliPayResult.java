package com.branebex.kuoquan.userCenter.bean;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 returns, read by its "resultStatus" key (for example
 * "9000" paid, "6001" cancelled). A missing key or map leaves the status null.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
