/*
 * Pairs a coupon with the view-type number that BaseMultiItemQuickAdapter reads through
 * getItemType to pick a row layout. The list activity builds every row with HEADER_TYPE and
 * registers a layout for that type alone.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Destrpiction 数据对象实体类
 */
public class MultiCouponItemData implements MultiItemEntity {

    /**
     * Type values returned by getItemType; an adapter can show only the types it has a layout
     * registered for.
     */
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int CONTENT_TYPE = 2;
    public static final int FOOTER_TYPE = 3;

    private MealCouponData couponData;
    private int itemType;

    public MultiCouponItemData(int itemType, MealCouponData data) {
        this.itemType = itemType;
        this.couponData = data;
    }

    public MealCouponData getCouponData() {
        return couponData;
    }

    public void setCouponData(MealCouponData couponData) {
        this.couponData = couponData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
