// Stands in for the Alipay client SDK's com.alipay.sdk.app.PayTask (alipaySdk AAR, not served). As the
// SDK does, payV2 (called off the main thread) opens Alipay's pay page over the app (H5PayActivity) and
// answers when it has closed. No payment happens: every order is answered as not paid, resultStatus
// "6001" (user cancelled), unless a test sets NEXT_RESULT_STATUS for the next call. Each order string is
// recorded in ORDERS.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class PayTask {
    public static final List<String> ORDERS = new ArrayList<>();
    /** Set by a test to answer the next payV2 call with this status; reset after use. */
    public static volatile String NEXT_RESULT_STATUS;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (ORDERS) {
            ORDERS.add(orderInfo);
        }
        CountDownLatch closed = new CountDownLatch(1);
        H5PayActivity.closed = closed;
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivity(new Intent(activity, H5PayActivity.class)));
        try {
            closed.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String status = NEXT_RESULT_STATUS;
        NEXT_RESULT_STATUS = null;
        if (status == null) {
            status = "6001";
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "用户取消");
        return result;
    }
}
