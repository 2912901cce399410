/*
 * Serializable record of a goods line: model, name, measuring unit and total amount, all held as
 * strings with plain getters and setters.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class GoodsNameData implements Serializable{

    private String goods_model;
    private String goods_name;
    private String meter_unit;
    /**
     * The amount is a String, so it is stored exactly as received, and any arithmetic needs
     * parsing by the caller.
     */
    private String total_amount;

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }
}
