/*
 * Write-only holder for one goods line. Setters fill the name, model, amount and weight as
 * strings; with no getters, code outside the class can read them only through reflection.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

/**
 * One goods line sent when goods info is saved.
 */
public class GoodsDetailListData {
    private String goods_name;
    private String goods_model;
    private String amount;
    private String weight;

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
