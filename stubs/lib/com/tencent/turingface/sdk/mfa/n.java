// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.n: an encrypted payload.
package com.tencent.turingface.sdk.mfa;

public class n {
    public final byte[] a;

    public n(byte[] data) {
        a = data;
    }
}
