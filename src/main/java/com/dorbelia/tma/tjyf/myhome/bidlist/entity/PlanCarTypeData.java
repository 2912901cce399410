/*
 * Carries the vehicle choice for a published land-transport item as five string fields with
 * unchecked getters and setters. Every field starts null and is stored exactly as set, and because
 * all fields are strings the object can go through Java serialization whole.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 陆运发布车辆参数
 */

public class PlanCarTypeData implements Serializable{
    private String bid_car_type_text; //车辆类型标题

    public String getBid_car_type_text() {
        return bid_car_type_text;
    }

    public void setBid_car_type_text(String bid_car_type_text) {
        this.bid_car_type_text = bid_car_type_text;
    }

    /**
     * The selection index is kept as a String, not an int, so callers must convert it before using
     * it as a position.
     */
    private String bid_car_select; //车型下标

    public String getBid_car_select() {
        return bid_car_select;
    }

    public void setBid_car_select(String bid_car_select) {
        this.bid_car_select = bid_car_select;
    }

    private String bid_car_select_text;  //车辆类型 默认车型

    public String getBid_car_select_text() {
        return bid_car_select_text;
    }

    public void setBid_car_select_text(String bid_car_select_text) {
        this.bid_car_select_text = bid_car_select_text;
    }

    private String bid_car_type; //车辆类型

    public String getBid_car_type() {
        return bid_car_type;
    }

    public void setBid_car_type(String bid_car_type) {
        this.bid_car_type = bid_car_type;
    }

    private String bid_car_input; //吨位

    public String getBid_car_input() {
        return bid_car_input;
    }

    public void setBid_car_input(String bid_car_input) {
        this.bid_car_input = bid_car_input;
    }
}
