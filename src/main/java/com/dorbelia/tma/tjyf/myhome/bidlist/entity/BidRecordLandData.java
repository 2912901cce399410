/*
 * Holds one bid record for a land-transport demand as a serializable bean of private fields with
 * get/set pairs and no logic. Most fields default to null or 0. bid_company_name and meter_unit,
 * however, start as empty strings, so they read as "" rather than null before any setter runs.
 * Prices sit in several separate float fields, and the class never derives one from another.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 陆运管理-参竞需求竞价记录数据
 */

public class BidRecordLandData implements Serializable{

    private String start_full_address;
    private String start_bid_time;
    private String confirm_time;
    private String end_bid_time;
    private float tax_price;
    private int if_invoice_price;
    private String tender_company_name;
    private int if_invoice;
    private int if_sea;
    private String end_full_address;

    /**
     * Stored as a bare int; the setter accepts any value, and an unset record reports 0.
     */
    private int bid_price_display_state;

    public int getBid_price_display_state() {
        return bid_price_display_state;
    }

    public void setBid_price_display_state(int bid_price_display_state) {
        this.bid_price_display_state = bid_price_display_state;
    }

    public int getBid_company_display_state() {
        return bid_company_display_state;
    }

    public void setBid_company_display_state(int bid_company_display_state) {
        this.bid_company_display_state = bid_company_display_state;
    }

    /**
     * Declared below its accessors and defaults to 0, the "not shown" code from its comment, until
     * setBid_company_display_state is called.
     */
    private int bid_company_display_state;//竞买人公司是否显示?(0:不显示,1:显示)

    /**
     * The explicit 0 equals the int default, so it fixes the starting value without changing
     * behavior.
     */
    private int valuation_method = 0;//计价方式

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    /**
     * Starts as "" rather than null, so callers can concatenate it with a price without a null
     * check, unless someone passes null to setMeter_unit.
     */
    private String meter_unit = "";

    public float getTrue_bid_price() {
        return true_bid_price;
    }

    public void setTrue_bid_price(float true_bid_price) {
        this.true_bid_price = true_bid_price;
    }

    public float getTrue_bid_tax_price() {
        return true_bid_tax_price;
    }

    public void setTrue_bid_tax_price(float true_bid_tax_price) {
        this.true_bid_tax_price = true_bid_tax_price;
    }

    /**
     * The two true prices are independent of bid_price and bid_tax_price. Nothing here subtracts
     * the third-party share, so both pairs must be set separately.
     */
    private float true_bid_price;// 真实竞标不含税价格（除去第三方分享价）

    private float true_bid_tax_price;// 真实竞标含税价格（除去第三方分享价)

    /**
     * state is a bare int, and its setter accepts any value, including codes absent from the list.
     * Because -1 is a listed code, it cannot mark "unset"; an unset record reports 0, the
     * pending-review code.
     */
    private int state;// 业务状态（0:待审核,1:审核失败,5:审核通过,10:参竞错误,15:竞价待确定,20:参竞成功,21:指定竞标待确认,25:竞价中,30:竞价已结束,35:竞价失败,40:竞价成功,50:同行下单确认,55:调度中,60:待入场,65:运输中,70:已卸完,75:待交割,80:已完成,85:已取消,88:已撤销活动,100:卸载,110:同行下单结束,-1:运费审核中）
    private String serial_number;//业务序号
    private String goods_name;//货物名称
    /**
     * A String rather than a number, so the quantity and its unit travel together as text that
     * callers must parse.
     */
    private String estimate_amount;//预计需求总量：占位符（单票需求（件数/重量/趟数）/周期需求总量（件数/重量/趟数））
    private float price;//费用
    private int id;

    /**
     * Starts as "" so an unset company name reads as empty rather than null.
     */
    private String bid_company_name = "";// 参竞公司名称
    /**
     * Defaults to 0, the lowest-bid rule from the comment. The setter does not restrict values to
     * the listed codes, and codes 1 and 6 carry the same description.
     */
    private int bid_evaluation_method;// 竞价规则（0:最低参竞价,1:最低成交价,2:最低中标价,3:先得标先得标,6:最低成交价）
    private float bid_tax_price;// 含税价格
    private int confirm_type;// 确认类型（0:电话确认,1:App确认）
    /**
     * Defaults to 0, the under-review state, until setBid_state is called.
     */
    private int bid_state;// 竞价状态（0:审核中,1:已通过,2:已驳回,3:已撤销）
    private float bid_price;// 竞价价格

    public String getBid_company_name() {
        return bid_company_name;
    }

    public void setBid_company_name(String bid_company_name) {
        this.bid_company_name = bid_company_name;
    }

    public int getBid_state() {
        return bid_state;
    }

    public void setBid_state(int bid_state) {
        this.bid_state = bid_state;
    }

    public float getBid_price() {
        return bid_price;
    }

    public void setBid_price(float bid_price) {
        this.bid_price = bid_price;
    }

    public int getIf_invoice_price() {
        return if_invoice_price;
    }

    public void setIf_invoice_price(int if_invoice_price) {
        this.if_invoice_price = if_invoice_price;
    }

    public int getIf_sea() {
        return if_sea;
    }

    public void setIf_sea(int if_sea) {
        this.if_sea = if_sea;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getEstimate_amount() {
        return estimate_amount;
    }

    public void setEstimate_amount(String estimate_amount) {
        this.estimate_amount = estimate_amount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getBid_evaluation_method() {
        return bid_evaluation_method;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setBid_evaluation_method(int bid_evaluation_method) {
        this.bid_evaluation_method = bid_evaluation_method;
    }

    public String getTender_company_name() {
        return tender_company_name;
    }

    public void setTender_company_name(String tender_company_name) {
        this.tender_company_name = tender_company_name;
    }

    public float getTax_price() {
        return tax_price;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    public String getStart_full_address() {
        return start_full_address;
    }

    public void setStart_full_address(String start_full_address) {
        this.start_full_address = start_full_address;
    }

    public String getStart_bid_time() {
        return start_bid_time;
    }

    public void setStart_bid_time(String start_bid_time) {
        this.start_bid_time = start_bid_time;
    }

    public String getEnd_full_address() {
        return end_full_address;
    }

    public void setEnd_full_address(String end_full_address) {
        this.end_full_address = end_full_address;
    }

    public String getEnd_bid_time() {
        return end_bid_time;
    }

    public void setEnd_bid_time(String end_bid_time) {
        this.end_bid_time = end_bid_time;
    }

    public int getConfirm_type() {
        return confirm_type;
    }

    public void setConfirm_type(int confirm_type) {
        this.confirm_type = confirm_type;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public float getBid_tax_price() {
        return bid_tax_price;
    }

    public void setBid_tax_price(float bid_tax_price) {
        this.bid_tax_price = bid_tax_price;
    }
}
