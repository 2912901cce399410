package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * A product category tab of the mall.
 */
public class MallProductNameData {
    /**
     * Getters only; nothing in this class sets id or product_name.
     */
    private int id;
    private String product_name;

    public int getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }
}
