/*
 * Holds one land-transport bid record as a Serializable bean whose getters and setters store
 * values exactly as given, null included, with no checks. Amounts and times are text, and status
 * fields are ints whose meanings appear only in the field comments, so callers must parse and
 * interpret them.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 陆运投标记录参数
 */

public class LandBidRecordData implements Serializable{
    private String bid_remark; //备注

    public String getBid_remark() {
        return bid_remark;
    }

    public void setBid_remark(String bid_remark) {
        this.bid_remark = bid_remark;
    }

    private int is_system;  //当前系统状态

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    private int is_new; //是否新增

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * A new object reads 0 here, not the 1 that marks the original price.
     */
    private int batch; //加价次数 1是原价

    public int getBatch() {
        return batch;
    }
    public void setBatch(int batch) {
        this.batch = batch;
    }

    /**
     * Amounts here, in plan_amount and in price are strings; nothing parses them, so non-numeric
     * text is stored as is.
     */
    private String  tax_price;  //含税价

    public String getTax_price() {
        return tax_price;
    }

    public void setTax_price(String tax_price) {
        this.tax_price = tax_price;
    }


    private String plan_amount; //投标金额

    public String getPlan_amount() {
        return plan_amount;
    }

    public void setPlan_amount(String plan_amount) {
        this.plan_amount = plan_amount;
    }

    private int if_invoice_price; //是否开票

    public int getIf_invoice_price() {
        return if_invoice_price;
    }

    public void setIf_invoice_price(int if_invoice_price) {
        this.if_invoice_price = if_invoice_price;
    }

    private int source_batch; //报价批次

    public int getSource_batch() {
        return source_batch;
    }

    public void setSource_batch(int source_batch) {
        this.source_batch = source_batch;
    }

    private String plan_car_type; //车辆类型

    public String getPlan_car_type() {
        return plan_car_type;
    }

    public void setPlan_car_type(String plan_car_type) {
        this.plan_car_type = plan_car_type;
    }

    private String plan_meter_unit; //计价方式


    public String getPlan_meter_unit() {
        return plan_meter_unit;
    }

    public void setPlan_meter_unit(String plan_meter_unit) {
        this.plan_meter_unit = plan_meter_unit;
    }

    private String  price;
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Only codes 1 to 3 are described; the setter takes any int, and a new object holds 0.
     */
    private int valuation_method; //报价方式 1装车价 2装货价 3吨公里价

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }


    /**
     * Starts as "" rather than null, so it reads empty until set; the setter still stores null if
     * given null.
     */
    private String ranking = "";//投标名次

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    /**
     * The int default 0 equals the code for an interrupted quote, so a record whose state was
     * never set looks like an interrupted quote.
     */
    private int state; //投标状态 1.等待确认 2.投标成功 3流标 4取消 0：报价中断

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * Also defaults to ""; the time is text in whatever format the setter receives.
     */
    private String add_time = "";//投标时间

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
