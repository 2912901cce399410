package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

/**
 * A goods name and its models (goods_model_list, one string).
 */
public class GoodsInfoNameData implements Serializable {
    private String goods_name;
    /**
     * All of a name's models arrive as one string. This class does not split or check it.
     */
    private String goods_model_list;

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_model_list() {
        return goods_model_list;
    }
}
