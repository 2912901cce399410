/*
 * Mutable holder for one goods line, with a getter and a setter for each field. amount is a
 * String, so any arithmetic needs the caller to parse it first.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

/**
 * One goods line of a bulk sea bid.
 */
public class BidBulkGoodsData {
    private String goods_name;
    private String amount;
    private String goods_model;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }
}
