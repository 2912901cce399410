// Stands in for Tencent Cloud HuiYan face SDK's public facade com.tencent.could.huiyansdk.api.HuiYanAuth; delegates to HuiYanAuthImp.
package com.tencent.could.huiyansdk.api;

import android.app.Application;

import com.tencent.could.huiyansdk.entity.AuthConfig;

public class HuiYanAuth {
    public static void init(Application application) {
        HuiYanAuthImp.getInstance().init(application);
    }

    public static void setFaceIdTokenCreateFunction(CreateFaceIdToken function) {
        HuiYanAuthImp.getInstance().setFaceIdTokenCreateFunction(function);
    }

    public static void startHuiYanAuth(AuthConfig authConfig, HuiYanAuthResultListener listener) {
        HuiYanAuthImp.getInstance().startAuth(authConfig, listener);
    }

    public static void release() {
        HuiYanAuthImp.getInstance().release();
    }
}
