// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.p0: SDK info (version code, version name, app key, build, platform).
package com.tencent.turingface.sdk.mfa;

public class p0 implements Struct {
    public int a;
    public String b;
    public String c;
    public String d;
    public int e;

    @Override
    public void writeTo(h1 out) {
        out.a(a, 0);
        out.a(b, 1);
        out.a(c, 2);
        out.a(d, 3);
        out.a(e, 4);
    }
}
