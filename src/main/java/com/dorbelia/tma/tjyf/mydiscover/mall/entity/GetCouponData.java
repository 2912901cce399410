/*
 * Holds one coupon entry as a plain mutable bean: price, rule name, id, coupon, outlet and product
 * names, buyer state and a day count, each reached through a matching getter and setter that
 * neither checks nor converts the value. Unlike the other coupon and product beans here, it does
 * not implement Serializable.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * 商品优惠券
 */

public class GetCouponData {
    /**
     * Price is kept as text, so a caller must parse it before doing any arithmetic.
     */
    private String price;
    private String rulename;
    private int id;
    private String coupon_name;
    private String outlets_name;
    private int buyer_state;
    private int effective_days;

    /**
     * Starts as an empty string, so a fresh object returns "" here, while the other String fields
     * return null until set.
     */
    private String product_name = "";

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getEffective_days() {
        return effective_days;
    }

    public void setEffective_days(int effective_days) {
        this.effective_days = effective_days;
    }

    public String getOutlets_name() {
        return outlets_name;
    }

    public void setOutlets_name(String outlets_name) {
        this.outlets_name = outlets_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRulename() {
        return rulename;
    }

    public void setRulename(String rulename) {
        this.rulename = rulename;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBuyer_state() {
        return buyer_state;
    }

    public void setBuyer_state(int buyer_state) {
        this.buyer_state = buyer_state;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }
}
