// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.h: the SDK's shared reference slot.
package com.tencent.turingface.sdk.mfa;

import java.util.concurrent.atomic.AtomicReference;

public class h {
    public static final AtomicReference<String> a = new AtomicReference<>();
}
