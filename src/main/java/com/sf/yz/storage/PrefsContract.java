package com.sf.yz.storage;

/**
 * 永久键值对存储源接口
 */
public interface PrefsContract {
}
