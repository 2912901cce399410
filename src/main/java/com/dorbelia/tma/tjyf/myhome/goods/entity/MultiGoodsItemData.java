/*
 * Pairs a goods record, and optionally an address record, with an item type so a multi-type list
 * adapter can choose a layout for each row. getItemType, required by MultiItemEntity, returns the
 * value stored by the constructor or setItemType.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiGoodsItemData implements MultiItemEntity, Serializable {
    /**
     * These hold the same 0 to 4 values as in MultiAssignOrderItemData but are declared
     * separately, so a change to one set does not carry over; nothing here checks itemType against
     * them.
     */
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int ADDRESS_TYPE = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;
    private int itemType;
    private GoodsData goodsData;
    private GoodsAddressData goodsAddressData;

    /**
     * goodsAddressData stays null with this constructor. Serializing the item needs GoodsData and
     * GoodsAddressData to be Serializable when non-null, or writing it throws
     * NotSerializableException.
     */
    public MultiGoodsItemData(int itemType, GoodsData goodsData) {
        this.itemType = itemType;
        this.goodsData = goodsData;
    }

    public MultiGoodsItemData(int itemType, GoodsData goodsData, GoodsAddressData goodsAddressData) {
        this.itemType = itemType;
        this.goodsData = goodsData;
        this.goodsAddressData = goodsAddressData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public GoodsData getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(GoodsData goodsData) {
        this.goodsData = goodsData;
    }

    public GoodsAddressData getGoodsAddressData() {
        return goodsAddressData;
    }

    public void setGoodsAddressData(GoodsAddressData goodsAddressData) {
        this.goodsAddressData = goodsAddressData;
    }
}
