/*
 * Wraps goods address data, and optionally goods name data, as one row of a multi-type list. The
 * itemType marks the row as header (1), content (2) or footer (3). getItemType satisfies the
 * adapter library's MultiItemEntity, which uses that value to choose each row's layout.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbelia.tma.tjyf.entity.GoodsNameData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsAddressData;

import java.io.Serializable;

public class MultiGoodsDetailAddressData implements MultiItemEntity, Serializable {
    public static final int HEADER_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int FOOTER_TYPE = 3;
    private int itemType;

    public MultiGoodsDetailAddressData(int itemType, GoodsAddressData goodsAddressData) {
        this.itemType = itemType;
        this.goodsAddressData = goodsAddressData;
    }
    /**
     * The two-argument constructor leaves goodsNameData null. Only this three-argument form sets
     * it, so readers of getGoodsNameData must allow for null.
     */
    public MultiGoodsDetailAddressData(int itemType, GoodsAddressData goodsAddressData,GoodsNameData goodsNameData) {
        this.itemType = itemType;
        this.goodsAddressData = goodsAddressData;
        this.goodsNameData = goodsNameData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Changing the type after creation only affects the layout once the adapter rebinds that row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private GoodsAddressData goodsAddressData;


    public GoodsAddressData getGoodsAddressData() {
        return goodsAddressData;
    }

    public void setGoodsAddressData(GoodsAddressData goodsAddressData) {
        this.goodsAddressData = goodsAddressData;
    }

    public GoodsNameData getGoodsNameData() {
        return goodsNameData;
    }

    public void setGoodsNameData(GoodsNameData goodsNameData) {
        this.goodsNameData = goodsNameData;
    }

    private GoodsNameData goodsNameData;
}
