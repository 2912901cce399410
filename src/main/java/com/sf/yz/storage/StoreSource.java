package com.sf.yz.storage;

/**
 * 存储源
 */
public interface StoreSource {
}
