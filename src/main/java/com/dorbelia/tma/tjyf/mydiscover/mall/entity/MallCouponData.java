/*
 * Describes one coupon a buyer has claimed as a serializable bean, with a boolean selection flag
 * stored alongside the coupon data. Accessors only read and write; nothing ties the discount to
 * the limit, price or expiry. isCheck starts false and product_name starts empty, while the other
 * strings start null and the ints at 0.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;

/**
 * 商城领取优惠券
 */

public class MallCouponData implements Serializable {
    private int coupons_buyer_id;
    private int coupon_rule;
    private String coupon_name;
    /**
     * An int, so only whole amounts fit: a discount of 5.5 cannot be held here, while the price
     * next to it is text.
     */
    private int discount_amount;
    private String price;
    private String outlets_name;
    private int upper_limit;
    /**
     * Expiry is plain text; this class makes no check against the current time.
     */
    private String overdue_time;
    private String rulename;
    /**
     * Exposed as isCheck() and setCheck(), so accessor-based mapping sees a property named check
     * while field-based mapping sees isCheck.
     */
    private boolean isCheck = false;
    private String product_name = "";

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCoupons_buyer_id(int coupons_buyer_id) {
        this.coupons_buyer_id = coupons_buyer_id;
    }

    public int getCoupons_buyer_id() {
        return coupons_buyer_id;
    }

    public void setCoupon_rule(int coupon_rule) {
        this.coupon_rule = coupon_rule;
    }

    public int getCoupon_rule() {
        return coupon_rule;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setOutlets_name(String outlets_name) {
        this.outlets_name = outlets_name;
    }

    public String getOutlets_name() {
        return outlets_name;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public void setUpper_limit(int upper_limit) {
        this.upper_limit = upper_limit;
    }

    public int getUpper_limit() {
        return upper_limit;
    }

    public void setOverdue_time(String overdue_time) {
        this.overdue_time = overdue_time;
    }

    public String getOverdue_time() {
        return overdue_time;
    }

    public void setRulename(String rulename) {
        this.rulename = rulename;
    }

    public String getRulename() {
        return rulename;
    }
}
