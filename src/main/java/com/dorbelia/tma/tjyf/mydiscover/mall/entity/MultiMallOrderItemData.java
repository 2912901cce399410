/*
 * Wraps one MallOrderData with a row type, so BaseQuickAdapter's multi-type support can draw a
 * head, a content and a foot row for each order.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the mall order list: 1 head, 2 content, 3 foot of one order.
 */
public class MultiMallOrderItemData implements MultiItemEntity {
    private int itemType;
    private MallOrderData mallOrderData;
    /**
     * Selection flag, false by default; the constructor leaves it alone and only setCheck changes
     * it.
     */
    private boolean check;

    /**
     * The row type and order are fixed here; the order reference is stored as passed, not copied.
     */
    public MultiMallOrderItemData(int itemType, MallOrderData mallOrderData) {
        this.itemType = itemType;
        this.mallOrderData = mallOrderData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MallOrderData getMallOrderData() {
        return mallOrderData;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
