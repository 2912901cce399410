/*
 * Pairs one order with an optional address record and a row type, so a multi-type list adapter can
 * pick a layout for each row from getItemType. The two constructors differ only in the address;
 * with the first one, getOrderAddressData returns null until setOrderAddressData is called. The
 * row type can be changed later with setItemType, and nothing here limits it to the constants
 * below.
 */
package com.dorbelia.tma.tjyf.myhome.order.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultiOrderItemData implements MultiItemEntity, Serializable {
    private int itemType;

    /**
     * Row kinds numbered 0 to 4, one layout per kind.
     */
    public static final int TITLE_TYPE = 0;//标题
    public static final int HEADER_TYPE = 1;//标题头
    public static final int ADDRESS_TYPE = 2;//地址
    public static final int CONTENT_TYPE = 3;//内容
    public static final int FOOTER_TYPE = 4;//脚布局

    private OrderData orderData;
    private OrderAddressData orderAddressData;

    public MultiOrderItemData(int itemType, OrderData orderData) {
        this.itemType = itemType;
        this.orderData = orderData;
    }

    public MultiOrderItemData(int itemType, OrderData orderData, OrderAddressData orderAddressData) {
        this.itemType = itemType;
        this.orderData = orderData;
        this.orderAddressData = orderAddressData;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrderAddressData(OrderAddressData orderAddressData) {
        this.orderAddressData = orderAddressData;
    }

    public OrderAddressData getOrderAddressData() {
        return orderAddressData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public OrderData getOrderData() {
        return orderData;
    }
}
