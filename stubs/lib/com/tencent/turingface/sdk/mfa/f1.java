// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.f1: a request ready to send (its payload).
package com.tencent.turingface.sdk.mfa;

public class f1 {
    public final n a;

    public f1(n payload) {
        a = payload;
    }
}
