/*
 * Holds one bid record as a plain serializable bean. Each private field is read and written only
 * through its own get/set pair, and no method reads or changes any other field, so the setters can
 * be called in any order. Java serialization writes all the fields shown. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding, removing or retyping a field
 * changes the serialized form.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

public class BidRecordSeaData implements Serializable{

    /**
     * These ints start at 0 until set, so a reader cannot tell an unset state, type or method from
     * one that was explicitly set to 0.
     */
    private int id,state,bid_evaluation_method,bid_type,bid_state;
    /**
     * Only bid_company_name and ship_type start as an empty string. Every other String here stays
     * null until its setter runs, so callers must null-check them before use.
     */
    private String serial_number,goods_name,end_time,confirm_time,start_time,tender_company_name,bid_company_name="",meter_unit,meter_type,start_total_address,end_total_address,ship_type="";
    /**
     * These values are single-precision floats, so a number with more than about seven significant
     * digits, such as 12345678.9, loses its last digits when stored.
     */
    private float total_demand,price,my_price,bid_price,bid_diff_price;
    /**
     * rule_mode and if_sea also default to 0 until their setters are called.
     */
    private int rule_mode,if_sea;

    /**
     * Returns "" for a record whose ship_type was never set; it returns null only if setShip_type
     * was called with null.
     */
    public String getShip_type() {
        return ship_type;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    public int getBid_type() {
        return bid_type;
    }

    public void setBid_type(int bid_type) {
        this.bid_type = bid_type;
    }

    public float getBid_price() {
        return bid_price;
    }

    public void setBid_price(float bid_price) {
        this.bid_price = bid_price;
    }

    public float getBid_diff_price() {
        return bid_diff_price;
    }

    public void setBid_diff_price(float bid_diff_price) {
        this.bid_diff_price = bid_diff_price;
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

    /**
     * Follows the same rule as getShip_type: it returns "" when the field was never set and null
     * only after setBid_company_name(null).
     */
    public String getBid_company_name() {
        return bid_company_name;
    }

    public void setBid_state(int bid_state) {
        this.bid_state = bid_state;
    }

    public int getBid_state() {
        return bid_state;
    }

    public void setBid_company_name(String bid_company_name) {
        this.bid_company_name = bid_company_name;
    }

    public int getIf_sea() {
        return if_sea;
    }

    public void setIf_sea(int if_sea) {
        this.if_sea = if_sea;
    }

    public String getTender_company_name() {
        return tender_company_name;
    }

    public void setBid_evaluation_method(int bid_evaluation_method) {
        this.bid_evaluation_method = bid_evaluation_method;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setTender_company_name(String tender_company_name) {
        this.tender_company_name = tender_company_name;
    }

    public int getBid_evaluation_method() {
        return bid_evaluation_method;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getPrice() {
        return price;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setTotal_demand(float total_demand) {
        this.total_demand = total_demand;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getRule_mode() {
        return rule_mode;
    }

    public void setRule_mode(int rule_mode) {
        this.rule_mode = rule_mode;
    }

    public float getTotal_demand() {
        return total_demand;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * my_price is kept apart from price and bid_price, and no method here derives one from
     * another. bid_diff_price is therefore only what the caller stored, never a computed
     * difference.
     */
    public float getMy_price() {
        return my_price;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public void setMy_price(float my_price) {
        this.my_price = my_price;
    }
}
