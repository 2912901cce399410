/*
 * Holds one row of a sea bid list as a Serializable bean of text fields plus a few int codes. Its
 * getters return fields and its setters overwrite them with no checks or conversion. Unlike
 * SeaBidData, total_demand here is a String, and the meter, bid-time and plan text fields start as
 * "" rather than null.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java derives one from its members. Changing those
 * members stops older serialized copies from loading.
 */
public class SeaBidListData implements Serializable {
    private int id;
    /**
     * if_sea is an int code with no named constants, and setIf_sea accepts any int.
     */
    private int if_sea;
    private String start_address;
    private String end_address;
    private String goods_name;
    /**
     * total_demand is text, so no float rounding applies. Nothing here parses it or relates it to
     * estimate_amount.
     */
    private String total_demand;
    private String estimate_amount;
    private String meter_type = "";
    private String meter_unit = "";
    /**
     * The bid times are unparsed text that start as "". Nothing checks that the start time comes
     * before the end time.
     */
    private String start_bid_time = "";
    private String end_bid_time = "";
    private String plan_car_type = "";
    private String plan_meter_unit = "";

    /**
     * plan_state reads 0 until set. Its explicit initialiser matches the int default.
     */
    public int getPlan_state() {
        return plan_state;
    }

    public void setPlan_amount(String plan_amount) {
        this.plan_amount = plan_amount;
    }

    public String getPlan_amount() {
        return plan_amount;
    }
    public void setPlan_car_type(String plan_car_type) {
        this.plan_car_type = plan_car_type;
    }

    public String getPlan_car_type() {
        return plan_car_type;
    }

    public void setPlan_meter_unit(String plan_meter_unit) {
        this.plan_meter_unit = plan_meter_unit;
    }

    public String getPlan_meter_unit() {
        return plan_meter_unit;
    }

    public void setPlan_state(int plan_state) {
        this.plan_state = plan_state;
    }

    /**
     * plan_amount has no initialiser, so it is the one plan_ String field that starts as null.
     */
    private String plan_amount;
    private int plan_state = 0;

    public String getEnd_bid_time() {
        return end_bid_time;
    }

    public void setEnd_bid_time(String end_bid_time) {
        this.end_bid_time = end_bid_time;
    }

    public String getStart_bid_time() {
        return start_bid_time;
    }

    public void setStart_bid_time(String start_bid_time) {
        this.start_bid_time = start_bid_time;
    }

    public int getBid_type() {
        return bid_type;
    }

    public void setBid_type(int bid_type) {
        this.bid_type = bid_type;
    }

    private int bid_type;

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getTotal_demand() {
        return total_demand;
    }

    public void setTotal_demand(String total_demand) {
        this.total_demand = total_demand;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_sea() {
        return if_sea;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEstimate_amount() {
        return estimate_amount;
    }

    public void setEstimate_amount(String estimate_amount) {
        this.estimate_amount = estimate_amount;
    }
    public String getMeter_type() {
        return meter_type;
    }

    public void setIf_sea(int if_sea) {
        this.if_sea = if_sea;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }



}
