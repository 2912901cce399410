/*
 * Holds a serializable record of one goods entry: entrust id, goods name, number, model, weight,
 * amount, a required field and free-text other goods, plus integer flags and an id. It is a plain
 * bean: each field has a getter and setter with no checks or derived values. Its String fields
 * start as "" rather than null, so a freshly built instance can be read without null checks.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import java.io.Serializable;

public class GoodsInfoData implements Serializable {
    /**
     * Each String field defaults to "", so getters only return null if a setter is given null.
     */
    private String entrust_id="";
    private String goods_name="";
    private String goods_no="";
    private String goods_model="";
    private String weight="";
    private String amount="";

    public String getOther_goods() {
        return other_goods;
    }

    public void setOther_goods(String other_goods) {
        this.other_goods = other_goods;
    }

    private String required="";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDispatch_state() {
        return dispatch_state;
    }

    public void setDispatch_state(int dispatch_state) {
        this.dispatch_state = dispatch_state;
    }

    /**
     * The int defaults are not all zero: if_editable starts at 0, if_multi_address at 1 and
     * dispatch_state at -2. Code that reads an unset instance sees these values.
     */
    private int if_editable=0;
private int if_multi_address=1;//是否多地址
private int dispatch_state=-2;
    /**
     * Defaults to 0 until a setter or deserializer assigns it.
     */
    private int id=0;
    private String other_goods="";
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getEntrust_id() {
        return entrust_id;
    }

    public void setEntrust_id(String entrust_id) {
        this.entrust_id = entrust_id;
    }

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

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRequired() {
        return required;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public int getIf_editable() {
        return if_editable;
    }

    public void setIf_editable(int if_editable) {
        this.if_editable = if_editable;
    }

    public int getIf_multi_address() {
        return if_multi_address;
    }

    public void setIf_multi_address(int if_multi_address) {
        this.if_multi_address = if_multi_address;
    }
}
