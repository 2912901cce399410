// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.HuiYanSdk: the internal UI/config entry points HuiYanSenderHelper calls.
package com.tencent.could.huiyansdk.api;

import android.content.Context;
import android.widget.Toast;

import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.UpdateYtConfig;

public class HuiYanSdk {
    public static UpdateYtConfig ytConfig;

    public static void updateYtConfigFunction(UpdateYtConfig config) {
        ytConfig = config;
    }

    /** Shows the error to the user (a toast stands in for the SDK's dialog). */
    public static void showErrorDialog(int errorCode, String message) {
        Context context = HuiYanBaseApi.Holder.INSTANCE.getContext();
        if (context != null) {
            Toast.makeText(context, message + "(" + errorCode + ")", Toast.LENGTH_SHORT).show();
        }
    }
}
