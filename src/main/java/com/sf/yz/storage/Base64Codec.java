/*
 * Implements Codec with Android Base64 using default flags and the platform default charset both
 * ways; the key is ignored and isAvailable returns true.
 */
package com.sf.yz.storage;

import android.util.Base64;

/**
 * base64编解码器
 *
 *
 */
public class Base64Codec implements Codec {

    @Override
    public String decode(String key, String value) {
        return new String(Base64.decode(value, 0));
    }

    @Override
    public String encode(String key, String value) {
        return Base64.encodeToString(value.getBytes(), 0);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
