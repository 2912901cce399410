package com.sf.yz.storage;

/**
 * 公共持有者实现类
 *
 */
public class StorageHolder implements StorageHandle {
    /**
     * The store given at construction, which never changes afterwards.
     */
    public final StoreSource store;

    /**
     * 根据注入的存储源 填充持有者
     * @param store 存储源
     */
    public StorageHolder(final StoreSource store) {
        this.store = store;
    }

}
