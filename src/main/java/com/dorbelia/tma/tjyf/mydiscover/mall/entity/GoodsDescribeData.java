package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;

/**
 * A description picture of a mall product.
 */
public class GoodsDescribeData implements Serializable {
    /**
     * Same shape as GoodsPicData, but kept as a separate type.
     */
    private String product_pic_url;

    public String getProduct_pic_url() {
        return product_pic_url;
    }
}
