/*
 * Pairs a MineItemData with a row type so a multi-type list from the adapter library can show
 * title and content rows; the class declares itself Serializable.
 */
package com.dorbelia.tma.tjyf.newmine.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 多类型列表项
 */
public class MultiMineItemData implements MultiItemEntity, Serializable {

    /**
     * Row type codes that getItemType reports to the adapter.
     */
    public static final int ITEM_TITLE = 1;
    public static final int ITEM_CONTENT = 2;

    private MineItemData mineItemData;

    private int itemType;

    /**
     * The itemType value is not checked, so a value other than the two constants is stored as
     * given.
     */
    public MultiMineItemData(int itemType,MineItemData mineItemData) {
        this.itemType = itemType;
        this.mineItemData = mineItemData;
    }

    public MineItemData getMineItemData() {
        return mineItemData;
    }

    public void setMineItemData(MineItemData mineItemData) {
        this.mineItemData = mineItemData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
