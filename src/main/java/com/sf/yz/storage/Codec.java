/*
 * Transforms stored values key by key; isAvailable lets a store skip encoding and decoding
 * entirely.
 */
package com.sf.yz.storage;

/**
 * 存储值的编解码器
 */
public interface Codec {

    String decode(String key, String value);

    String encode(String key, String value);

    boolean isAvailable();
}
