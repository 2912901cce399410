package com.common.utils;

import android.app.Activity;
import android.content.Context;

import com.common.view.CustomerProgressDialog;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class ProgressUtil {

    private static CustomerProgressDialog dialog;

    public static void showDialog(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwner() == context) {
                dialog.setMessage(msg);
                return;
            }
            dismissDialog(null);
        }
        dialog = new CustomerProgressDialog(context, msg);
        dialog.show();
    }

    public static void dismissDialog(Context context) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
                // 宿主 Activity 已销毁
            }
            dialog = null;
        }
    }
}
