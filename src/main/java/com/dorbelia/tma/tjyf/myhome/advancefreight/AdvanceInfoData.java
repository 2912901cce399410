/*
 * Carries one trip's advance-freight amounts, the proof-photo and document flags, payee details
 * and the trip stage, as plain getter and setter pairs with no checks or logic. Because it is
 * Serializable, it can be put in an Intent extra or a Bundle whole.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import java.io.Serializable;

/**
 * Money values are float, so a sum or comparison can be off by rounding, and a value that was
 * never set reads as 0.
 */
public class AdvanceInfoData implements Serializable {

    //**提现可申请金额
    private float availablePerpaidPrice;
    //**提现可申请最低金额
    private float availablePerpaidPriceLower;
    //**已经申请的提现金额
    private float amount;
    //**提现申请费率
    private String prepaid_freight_rule_ratio;
    //**车头车厢前脸照
    private String car_cargo_pic;
    //**干线磅单， ，分隔
    private String pound_list;
    //**干线磅单是否真实提交标示， 0：非真实  1：真实
    private String pound_list_mark;
    //**起运签收单是否真实标识 0：非   1：真实
    private String start_group_mark;
    /**
     * No values are documented for this flag, and unlike the marks above it, it stays null until
     * set.
     */
    private String receipt_mark;
    //**收款人姓名
    private String benificiary_name;
    //**收款人电话
    private String benificiary_phone;
    //*行程中的 (0-出发签到阶段 1-起运签收阶段 2-到达签到阶段 3-卸货阶段 )
    private int dispatch_state;
    //* 里程费和服务费总和
    private float before_mileage_service_fee = 0;
    /**
     * 0  不需要展示 (新手);1 需要展示
     */
    private int is_show_discount=1;

    /**
     * Starts at 1, so the discount shows unless the data sets 0; the field comment gives 0 as the
     * novice case where it is hidden.
     */
    public int getIs_show_discount() {
        return is_show_discount;
    }

    public void setIs_show_discount(int is_show_discount) {
        this.is_show_discount = is_show_discount;
    }

    /**
     * Defaults to 0 and is never computed here; it holds the mileage and service fee total only
     * when a caller sets it.
     */
    public float getBefore_mileage_service_fee() {
        return before_mileage_service_fee;
    }

    public void setBefore_mileage_service_fee(float before_mileage_service_fee) {
        this.before_mileage_service_fee = before_mileage_service_fee;
    }

    /**
     * The rate is held as a String and may be null, so callers must parse it before any arithmetic
     * and handle a bad or missing value.
     */
    public String getPrepaid_freight_rule_ratio() {
        return prepaid_freight_rule_ratio;
    }

    public void setPrepaid_freight_rule_ratio(String prepaid_freight_rule_ratio) {
        this.prepaid_freight_rule_ratio = prepaid_freight_rule_ratio;
    }

    public String getReceipt_mark() {
        return receipt_mark;
    }

    public void setReceipt_mark(String receipt_mark) {
        this.receipt_mark = receipt_mark;
    }

    /**
     * Per the field comment, 0 to 3 are the departure sign-in, loading sign-off, arrival sign-in
     * and unloading stages; the int default 0 cannot be told apart from the first stage.
     */
    public int getDispatch_state() {
        return dispatch_state;
    }

    public void setDispatch_state(int dispatch_state) {
        this.dispatch_state = dispatch_state;
    }

    /**
     * The lowest amount that may be applied for; nothing here checks that it stays at or below
     * getAvailablePerpaidPrice.
     */
    public float getAvailablePerpaidPriceLower() {
        return availablePerpaidPriceLower;
    }

    public void setAvailablePerpaidPriceLower(float availablePerpaidPriceLower) {
        this.availablePerpaidPriceLower = availablePerpaidPriceLower;
    }

    public String getStart_group_mark() {
        return start_group_mark;
    }

    public void setStart_group_mark(String start_group_mark) {
        this.start_group_mark = start_group_mark;
    }

    public String getBenificiary_name() {
        return benificiary_name;
    }

    public void setBenificiary_name(String benificiary_name) {
        this.benificiary_name = benificiary_name;
    }

    public String getBenificiary_phone() {
        return benificiary_phone;
    }

    public void setBenificiary_phone(String benificiary_phone) {
        this.benificiary_phone = benificiary_phone;
    }

    /**
     * The marks are the Strings "0" and "1" per the field comments, so compare them with equals
     * and allow for null.
     */
    public String getPound_list_mark() {
        return pound_list_mark;
    }

    public void setPound_list_mark(String pound_list_mark) {
        this.pound_list_mark = pound_list_mark;
    }

    /**
     * The weighbridge slips come back as one separated String, not a list; split it before use and
     * expect null or an empty String.
     */
    public String getPound_list() {
        return pound_list;
    }

    public void setPound_list(String pound_list) {
        this.pound_list = pound_list;
    }

    public String getCar_cargo_pic() {
        return car_cargo_pic;
    }

    public void setCar_cargo_pic(String car_cargo_pic) {
        this.car_cargo_pic = car_cargo_pic;
    }

    public float getAvailablePerpaidPrice() {
        return availablePerpaidPrice;
    }

    public void setAvailablePerpaidPrice(float availablePerpaidPrice) {
        this.availablePerpaidPrice = availablePerpaidPrice;
    }

    /**
     * The amount already applied for, kept apart from the available amount above; nothing here
     * derives one from the other.
     */
    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
