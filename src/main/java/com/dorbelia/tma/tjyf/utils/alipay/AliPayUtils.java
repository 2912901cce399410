/*
 * Runs each payment on its own new thread and reports the result back through the caller's
 * handler.
 */
package com.dorbelia.tma.tjyf.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：orderInfo 为服务端签好名的订单串，结果以 what=SDK_PAY_FLAG、obj=Map 发给 handler，
 * 由调用方用 PayResult 解析。
 */
public class AliPayUtils {
    public static final int SDK_PAY_FLAG = 1;

    public static void AliPay(final Activity activity, final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks this worker thread until the payment flow returns its result map.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler decides which thread receives the result; one built on the main
                // looper delivers it on the UI thread.
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // A new thread is started on every call, with no reuse or limit.
        payThread.start();
    }
}
