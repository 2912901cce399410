// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.HuiYanSdkImp: the current UI; no separate
// resource context (the SDK's resources are merged into the app), so callers fall back to the base context.
package com.tencent.could.huiyansdk.api;

import android.app.Activity;
import android.content.Context;

import com.tencent.could.huiyansdk.common.CommonRuntime;

public class HuiYanSdkImp {
    private static final HuiYanSdkImp INSTANCE = new HuiYanSdkImp();
    private final Context resContext = null;

    public static HuiYanSdkImp getInstance() {
        return INSTANCE;
    }

    public Context getResContext() {
        return resContext;
    }

    public void closeCurrentUi() {
        Activity activity = CommonRuntime.ContextProvider.INSTANCE.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
