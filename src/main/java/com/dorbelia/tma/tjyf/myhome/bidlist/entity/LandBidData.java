/*
 * Holds the details of one land bid listing as a serializable bean. Every accessor touches only
 * its own field, so nothing here validates or derives values, and the set calls can come in any
 * order. The defaults matter because a half-filled object is still readable: most Strings are
 * null, a few are "", and amount_type is the one int that starts non-zero.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

public class LandBidData  implements Serializable {


    /**
     * amount_type starts at 2, while every other int here starts at 0, whether written out as id =
     * 0 or left implicit. An object on which setAmount_type was never called therefore reports 2.
     */
    private int state, id = 0,if_decimal, bid_evaluation_method, valuation_method = 0,amount_type = 2
            ,batch,batch_num,batch_type,bid_company_display_state,bid_price_display_state;
    /**
     * price, tax_price and tax_point are floats, while my_price and estimate_amount below are
     * Strings. Comparing my_price with price therefore requires parsing my_price first.
     */
    private float price,tax_price,tax_point;
    /**
     * Of these Strings, only my_price and meter_unit start as "". remark, confirm_time,
     * serial_number and the rest stay null until set.
     */
    private String remark,confirm_time, serial_number, end_full_address, goods_name,estimate_amount
            ,if_invoice_price,my_price = "",meter_unit = "",tender_company_name
            ,performance_time,tender_requirements;
    /**
     * These four ints default to 0 and are never checked against each other, so if_invoice can be
     * 0 while if_invoice_price holds text.
     */
    private int confirm_type,if_invoice,if_upper_limit,if_price;
    /**
     * carrierPoint is the one camelCase field, so its accessors are getCarrierPoint and
     * setCarrierPoint rather than the underscore form the other fields use.
     */
    private String carrierPoint = "";

    /**
     * These three Strings are null until set. The times are kept as text, so nothing here enforces
     * that start_bid_time comes before end_bid_time.
     */
    private String start_full_address, end_bid_time, start_bid_time;

    /**
     * if_bid and bulk_service_fee_state are written as 0, the same value the other ints get
     * implicitly.
     */
    private int if_bid = 0,bulk_service_fee_state = 0;
    /**
     * The fee starts at 0, so a listing with no fee set reads as a zero fee rather than failing.
     */
    private float bulk_service_fee = 0;
    /**
     * The unit starts as "" rather than null, so it can be appended to the fee text without a null
     * check.
     */
    private String bulk_service_fee_unit = "";

    /**
     * Returns the float fee as stored. The value is readable even while bulk_service_fee_state is
     * at its default 0, so any rule linking the state to the fee lives in the caller.
     */
    public float getBulk_service_fee() {
        return bulk_service_fee;
    }

    public void setBulk_service_fee(float bulk_service_fee) {
        this.bulk_service_fee = bulk_service_fee;
    }

    public int getBulk_service_fee_state() {
        return bulk_service_fee_state;
    }

    public void setBulk_service_fee_state(int bulk_service_fee_state) {
        this.bulk_service_fee_state = bulk_service_fee_state;
    }

    public String getBulk_service_fee_unit() {
        return bulk_service_fee_unit;
    }

    public void setBulk_service_fee_unit(String bulk_service_fee_unit) {
        this.bulk_service_fee_unit = bulk_service_fee_unit;
    }

    public int getBid_company_display_state() {
        return bid_company_display_state;
    }

    public void setBid_company_display_state(int bid_company_display_state) {
        this.bid_company_display_state = bid_company_display_state;
    }

    public int getBid_price_display_state() {
        return bid_price_display_state;
    }

    public void setBid_price_display_state(int bid_price_display_state) {
        this.bid_price_display_state = bid_price_display_state;
    }

    public int getIf_bid() {
        return if_bid;
    }

    public void setIf_bid(int if_bid) {
        this.if_bid = if_bid;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public int getBatch_num() {
        return batch_num;
    }

    public void setBatch_num(int batch_num) {
        this.batch_num = batch_num;
    }

    public int getBatch_type() {
        return batch_type;
    }

    public void setBatch_type(int batch_type) {
        this.batch_type = batch_type;
    }

    public int getAmount_type() {
        return amount_type;
    }

    public void setAmount_type(int amount_type) {
        this.amount_type = amount_type;
    }

    public String getCarrierPoint() {
        return carrierPoint;
    }

    public void setCarrierPoint(String carrierPoint) {
        this.carrierPoint = carrierPoint;
    }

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

    public String getTender_requirements() {
        return tender_requirements;
    }

    public void setTender_requirements(String tender_requirements) {
        this.tender_requirements = tender_requirements;
    }

    public float getTax_point() {
        return tax_point;
    }

    public void setTax_point(float tax_point) {
        this.tax_point = tax_point;
    }

    public int getIf_decimal() {
        return if_decimal;
    }

    public void setIf_decimal(int if_decimal) {
        this.if_decimal = if_decimal;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEstimate_amount() {
        return estimate_amount;
    }

    public void setEstimate_amount(String estimate_amount) {
        this.estimate_amount = estimate_amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setBid_evaluation_method(int bid_evaluation_method) {
        this.bid_evaluation_method = bid_evaluation_method;
    }

    public int getConfirm_type() {
        return confirm_type;
    }

    public void setConfirm_type(int confirm_type) {
        this.confirm_type = confirm_type;
    }

    public int getIf_price() {
        return if_price;
    }

    public void setEnd_bid_time(String end_bid_time) {
        this.end_bid_time = end_bid_time;
    }

    public int getBid_evaluation_method() {
        return bid_evaluation_method;
    }

    public void setEnd_full_address(String end_full_address) {
        this.end_full_address = end_full_address;
    }

    public String getEnd_bid_time() {
        return end_bid_time;
    }

    public void setIf_invoice_price(String if_invoice_price) {
        this.if_invoice_price = if_invoice_price;
    }

    public String getEnd_full_address() {
        return end_full_address;
    }

    public void setIf_price(int if_price) {
        this.if_price = if_price;
    }

    public String getIf_invoice_price() {
        return if_invoice_price;
    }

    /**
     * Accepts null, which replaces the "" default that getMy_price otherwise returns.
     */
    public void setMy_price(String my_price) {
        this.my_price = my_price;
    }

    public String getMy_price() {
        return my_price;
    }

    public void setPerformance_time(String performance_time) {
        this.performance_time = performance_time;
    }

    public String getPerformance_time() {
        return performance_time;
    }

    /**
     * Returns 0.0f for an unset price, which looks the same as a stored price of zero.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getTax_price() {
        return tax_price;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    public int getIf_upper_limit() {
        return if_upper_limit;
    }

    public void setIf_upper_limit(int if_upper_limit) {
        this.if_upper_limit = if_upper_limit;
    }

    public String getStart_bid_time() {
        return start_bid_time;
    }

    public void setStart_bid_time(String start_bid_time) {
        this.start_bid_time = start_bid_time;
    }

    public String getStart_full_address() {
        return start_full_address;
    }

    public void setStart_full_address(String start_full_address) {
        this.start_full_address = start_full_address;
    }

    /**
     * tender_company_name stays null until set, unlike meter_unit and my_price, which start as "".
     */
    public String getTender_company_name() {
        return tender_company_name;
    }

    public void setTender_company_name(String tender_company_name) {
        this.tender_company_name = tender_company_name;
    }
}
