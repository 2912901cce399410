package com.common.utils;

import android.app.Activity;
import android.content.Context;

import com.common.view.CustomerProgressDialog;

/**
 * 加载中对话框，同一时间只显示一个
 */
public class ProgressUtil {

    /**
     * One shared dialog for the whole app, so at most one loading box shows at a time.
     */
    private static CustomerProgressDialog dialog;

    /**
     * 显示加载框并返回它；页面已关闭时不显示，返回 null
     */
    public static CustomerProgressDialog showDialog(Context context, String msg) {
        // A finishing Activity cannot host a new window. The caller gets null and must check for
        // it.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        if (dialog != null && dialog.isShowing()) {
            // For the same page the dialog is reused and only its text changes, so repeated calls
            // never stack dialogs.
            if (dialog.getOwner() == context) {
                dialog.setMessage(msg);
                return dialog;
            }
            // A different owner closes the old dialog before the new one is built.
            dismissDialog(null);
        }
        dialog = new CustomerProgressDialog(context, msg);
        dialog.show();
        return dialog;
    }

    /**
     * The context argument is not used. Any call closes the current dialog.
     */
    public static void dismissDialog(Context context) {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception ignored) {
                // 宿主 Activity 已销毁
            }
            // Cleared even when dismiss throws, so the next showDialog always builds a fresh
            // dialog.
            dialog = null;
        }
    }
}
