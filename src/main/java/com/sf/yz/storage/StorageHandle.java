package com.sf.yz.storage;

/**
 * 存储句柄
 *
 */
public interface StorageHandle {
}
