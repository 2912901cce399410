// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.m1: the risk request record.
package com.tencent.turingface.sdk.mfa;

import java.util.HashMap;
import java.util.Map;

public class m1 implements Struct {
    public long a;
    public Map b;
    public int c;
    public p0 d;
    public l e;
    public w2 f;
    public HashMap<Integer, String> g;
    public HashMap<Integer, String> h;

    @Override
    public void writeTo(h1 out) {
        out.a(a, 0);
        out.a(b, 1);
        out.a(c, 2);
        out.a(d, 3);
        out.a(e, 4);
        out.a(f, 5);
        out.a(g, 6);
        out.a(h, 7);
    }
}
