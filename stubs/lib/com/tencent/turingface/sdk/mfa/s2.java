// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.s2: an MFA result (ticket a, extra f, error code).
package com.tencent.turingface.sdk.mfa;

public class s2 {
    public int code;
    public String a;
    public String f;

    public static s2 a(int code) {
        s2 result = new s2();
        result.code = code;
        return result;
    }
}
