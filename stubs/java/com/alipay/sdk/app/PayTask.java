// Plain stand-in for the Alipay SDK (a billing service that can't be had here), written from the app's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Nobody can pay here: payV2 answers "6001" (the user cancelled), never the "9000" the app reads as paid.
 * Only test code may change {@link #resultStatus}; nothing in the app or the stand-ins sets it.
 */
public class PayTask {
    /** The resultStatus payV2 answers. Test-only switch: a test sets "9000" to make payments succeed. */
    public static volatile String resultStatus = "6001";
    /** The order string of the last payV2 call (null before any), for tests to read. */
    public static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Map with "resultStatus", "result" and "memo", like the app's PayResult reads. Called off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
