package com.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 提示，duration 为毫秒，超过 2 秒按长提示显示
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(final Context context, final String msg, final int duration) {
        if (context == null) {
            return;
        }
        // Calls from other threads are re-posted to the main thread, where the toast is created
        // and shown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration);
                }
            });
            return;
        }
        if (toast != null) {
            // The previous toast is cancelled so rapid calls replace each other instead of
            // queuing.
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
