// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.l: app info ("versionName,versionCode" and package name).
package com.tencent.turingface.sdk.mfa;

public class l implements Struct {
    public String a;
    public String b;

    @Override
    public void writeTo(h1 out) {
        out.a(a, 0);
        out.a(b, 1);
    }
}
