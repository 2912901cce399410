/*
 * Wraps an address record and an optional goods-type record together with a row type, so one list
 * built with the multi-item adapter library can show header, content and footer rows. The adapter
 * reads getItemType to decide how each row is laid out, and the row's binding code reads the two
 * data objects.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;

import java.io.Serializable;

public class MultiDispatchDetailAddressData implements MultiItemEntity, Serializable {
    /**
     * The three row-type constants are distinct ints. The constructors and setItemType do not
     * check against them, so any int given is returned by getItemType unchanged.
     */
    public static final int HEADER_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int FOOTER_TYPE = 3;

    private int itemType;

    private DispatchAddressData dispatchAddressData;
    private GoodsTypeData goodsTypeData;

    /**
     * This form leaves goodsTypeData null. Rows built this way must not be bound by code that
     * dereferences getGoodsTypeData without a null check.
     */
    public MultiDispatchDetailAddressData(int itemType, DispatchAddressData dispatchAddressData) {
        this.itemType = itemType;
        this.dispatchAddressData = dispatchAddressData;
    }

    public MultiDispatchDetailAddressData(int itemType, DispatchAddressData dispatchAddressData, GoodsTypeData goodsTypeData) {
        this.itemType = itemType;
        this.dispatchAddressData = dispatchAddressData;
        this.goodsTypeData = goodsTypeData;
    }

    /**
     * Implements MultiItemEntity, the value the adapter uses to pick the layout for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public DispatchAddressData getDispatchAddressData() {
        return dispatchAddressData;
    }

    public void setDispatchAddressData(DispatchAddressData dispatchAddressData) {
        this.dispatchAddressData = dispatchAddressData;
    }

    public GoodsTypeData getGoodsTypeData() {
        return goodsTypeData;
    }

    public void setGoodsTypeData(GoodsTypeData goodsTypeData) {
        this.goodsTypeData = goodsTypeData;
    }
}
