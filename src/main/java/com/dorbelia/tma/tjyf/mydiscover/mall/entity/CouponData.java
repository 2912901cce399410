/*
 * Mutable mall coupon bean holding the coupon, outlet and product names, the expiry time, price,
 * rule name and a state code. Each field has a getter and setter pair, which fastjson needs to
 * fill it.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * A mall coupon.
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class CouponData {
    private String coupon_name;
    private String outlets_name;
    /**
     * Kept as the string received; no date parsing happens here.
     */
    private String overdue_time;
    /**
     * Price is text, so it displays as sent, and any arithmetic needs parsing first.
     */
    private String price;
    private String product_name;
    private String rulename;
    /**
     * Stays 0 when the JSON has no state.
     */
    private int state;

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getOutlets_name() {
        return outlets_name;
    }

    public void setOutlets_name(String outlets_name) {
        this.outlets_name = outlets_name;
    }

    public String getOverdue_time() {
        return overdue_time;
    }

    public void setOverdue_time(String overdue_time) {
        this.overdue_time = overdue_time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRulename() {
        return rulename;
    }

    public void setRulename(String rulename) {
        this.rulename = rulename;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
