// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.HuiYanSdkImp: the SDK's resource context and current UI.
package com.tencent.could.huiyansdk.api;

import android.app.Activity;
import android.content.Context;

import com.tencent.could.huiyansdk.common.CommonRuntime;

public class HuiYanSdkImp {
    private static final HuiYanSdkImp INSTANCE = new HuiYanSdkImp();
    private Context resContext;

    public static HuiYanSdkImp getInstance() {
        return INSTANCE;
    }

    public Context getResContext() {
        return resContext;
    }

    public void setResContext(Context context) {
        resContext = context;
    }

    public void closeCurrentUi() {
        Activity activity = CommonRuntime.ContextProvider.INSTANCE.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
