// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.o1: the bytes written so far to a stream's buffer.
package com.tencent.turingface.sdk.mfa;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class o1 {
    public static byte[] a(ByteBuffer buffer) {
        return Arrays.copyOf(buffer.array(), buffer.position());
    }
}
