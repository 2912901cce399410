// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.r: the MFA state; 0 means none yet (a fresh lookup is made).
package com.tencent.turingface.sdk.mfa;

public class r {
    public static int state;

    public static int a() {
        return state;
    }
}
