package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * A parameter of a mall product.
 */
public class GoodsParamData {
    /**
     * One key/value pair; getters only, nothing here sets them.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
