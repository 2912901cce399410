// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.c0: the request packet (version, type, servant, function, body).
package com.tencent.turingface.sdk.mfa;

public class c0 {
    public int a;
    public int d;
    public String e;
    public String f;
    public byte[] g;

    public void a(h1 out) {
        out.a(a, 1);
        out.a(d, 4);
        out.a(e, 5);
        out.a(f, 6);
        out.a(g, 7);
    }
}
