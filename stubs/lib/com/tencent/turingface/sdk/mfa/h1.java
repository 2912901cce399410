// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.h1: a tagged (JCE-like) output stream. Each value is written as
// tag, type, data: int 4 bytes, long 8, String and byte[] length-prefixed (String in charset b), Map as
// count then key/value pairs under tags 0/1, Struct between start (10) and end (11) marks.
package com.tencent.turingface.sdk.mfa;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Map;

public class h1 {
    public ByteBuffer a;
    public String b = "UTF-8";

    public h1(int capacity) {
        a = ByteBuffer.allocate(Math.max(capacity, 128));
    }

    public void a(Object value, int tag) {
        if (value instanceof Integer) {
            head(tag, 2);
            ensure(4).putInt((Integer) value);
        } else if (value instanceof Long) {
            head(tag, 3);
            ensure(8).putLong((Long) value);
        } else if (value instanceof String) {
            bytes(tag, 6, ((String) value).getBytes(Charset.forName(b)));
        } else if (value instanceof byte[]) {
            bytes(tag, 13, (byte[]) value);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            head(tag, 8);
            ensure(4).putInt(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                a(entry.getKey(), 0);
                a(entry.getValue(), 1);
            }
        } else if (value instanceof Struct) {
            head(tag, 10);
            ((Struct) value).writeTo(this);
            head(0, 11);
        } else if (value == null) {
            head(tag, 12);
        } else {
            throw new IllegalArgumentException("cannot write " + value.getClass());
        }
    }

    private void bytes(int tag, int type, byte[] data) {
        head(tag, type);
        ensure(4 + data.length).putInt(data.length).put(data);
    }

    private void head(int tag, int type) {
        ensure(2).put((byte) tag).put((byte) type);
    }

    private ByteBuffer ensure(int more) {
        if (a.remaining() < more) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(a.capacity() * 2, a.position() + more));
            a.flip();
            bigger.put(a);
            a = bigger;
        }
        return a;
    }
}
