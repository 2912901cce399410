/*
 * Explains why location access is needed before the page requests it. The builder is configured
 * once in the constructor, and the confirm button calls the listener so the page can start its own
 * permission request, while cancel just closes the dialog.
 */
package com.common.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 申请定位权限前的说明对话框，点击"确定"后由页面发起权限申请
 */
public class PermissionDialog {

    private final android.app.AlertDialog.Builder builder;

    private OnCertainButtonClickListener listener;

    public PermissionDialog(Context context) {
        builder = new android.app.AlertDialog.Builder(context)
                .setTitle("位置权限申请")
                .setMessage("为记录运输轨迹、推荐附近货源，需要获取您的位置信息")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read at click time, so it may be set after construction
                        // or even after show().
                        if (listener != null) {
                            listener.onCertainButtonClick();
                        }
                    }
                });
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Each call creates and shows a new dialog from the same builder.
        builder.show();
    }

    public interface OnCertainButtonClickListener {
        void onCertainButtonClick();
    }
}
