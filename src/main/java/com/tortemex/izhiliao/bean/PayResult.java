package com.tortemex.izhiliao.bean;

import java.util.Map;

/**
 * The result of an Alipay payment, read from the map PayTask.payV2 returns: resultStatus ("9000"
 * paid) and result.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
