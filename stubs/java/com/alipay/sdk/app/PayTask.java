package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask. The served SDK can't run here (it needs org.apache.http, absent
 * from Android 35), and it is a payment service: this stand-in never pays. payV2 answers every
 * order as cancelled (resultStatus "6001"), so the order stays unpaid on the server.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The payment result as the app's bean.PayResult reads it: resultStatus and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
