// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.w2: device info.
package com.tencent.turingface.sdk.mfa;

public class w2 implements Struct {
    public String b;
    public String c;
    public int d;
    public String e;
    public String f;
    public String h;

    @Override
    public void writeTo(h1 out) {
        out.a(b, 1);
        out.a(c, 2);
        out.a(d, 3);
        out.a(e, 4);
        out.a(f, 5);
        out.a(h, 7);
    }
}
