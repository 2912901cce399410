// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.i0: the Turing client (environment, cached app info, command).
package com.tencent.turingface.sdk.mfa;

public class i0 {
    public static final i0 d = new i0();
    public static String c = "turingface";

    public final j a = new j();
    public l b;
}
