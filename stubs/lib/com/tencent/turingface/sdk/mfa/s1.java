// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.s1: the application context (set when HuiYanAuth is initialised).
package com.tencent.turingface.sdk.mfa;

import android.content.Context;

public class s1 {
    public static Context a;
}
