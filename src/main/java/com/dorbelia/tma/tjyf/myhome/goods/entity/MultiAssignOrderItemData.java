/*
 * Wraps one assigned order, and optionally one goods record, with an item type so a multi-type
 * list adapter can pick a layout for each row. getItemType, required by MultiItemEntity, returns
 * whichever value the constructor or setItemType last stored.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiAssignOrderItemData implements MultiItemEntity, Serializable {
    /**
     * The constants run from 0 to 4; nothing here checks itemType against them, so any int passed
     * in is returned unchanged.
     */
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int ADDRESS_TYPE = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;
    private int itemType;
    private AssignRobOrderData orderData;
    private AssignGoodsData goodsData;

    /**
     * This constructor leaves goodsData null, so getGoodsData returns null until setGoodsData is
     * called; serializing the item also needs the order and goods types to be Serializable when
     * non-null, or writing throws NotSerializableException.
     */
    public MultiAssignOrderItemData(int itemType, AssignRobOrderData orderData) {
        this.itemType = itemType;
        this.orderData = orderData;
    }

    public MultiAssignOrderItemData(int itemType, AssignRobOrderData orderData, AssignGoodsData goodsData) {
        this.itemType = itemType;
        this.orderData = orderData;
        this.goodsData = goodsData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setGoodsData(AssignGoodsData goodsData) {
        this.goodsData = goodsData;
    }

    public AssignGoodsData getGoodsData() {
        return goodsData;
    }

    public void setOrderData(AssignRobOrderData orderData) {
        this.orderData = orderData;
    }

    public AssignRobOrderData getOrderData() {
        return orderData;
    }
}
