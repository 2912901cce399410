// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.base.HuiYanBaseApi: holds the application context given to init.
package com.tencent.could.huiyansdk.base;

import android.content.Context;

public class HuiYanBaseApi {
    private Context context;

    public static final class Holder {
        public static final HuiYanBaseApi INSTANCE = new HuiYanBaseApi();
    }

    public Context getContext() {
        return context;
    }

    /** Also gives the Turing risk part (com.tencent.turingface.sdk.mfa) its context. */
    public void setContext(Context context) {
        this.context = context;
        com.tencent.turingface.sdk.mfa.s1.a = context;
        com.tencent.turingface.sdk.mfa.i0.d.a.d = context;
    }
}
