package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;

/**
 * A banner picture of a mall product.
 */
public class GoodsPicData implements Serializable {
    /**
     * Same shape as GoodsDescribeData; getters only, no setters here.
     */
    private String product_pic_url;

    public String getProduct_pic_url() {
        return product_pic_url;
    }
}
