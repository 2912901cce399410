// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.n1: the SDK's key/value store (SharedPreferences "turing_store").
package com.tencent.turingface.sdk.mfa;

import android.content.Context;

public class n1 {
    public static String b(Context context, String key) {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences("turing_store", Context.MODE_PRIVATE).getString(key, "");
    }
}
