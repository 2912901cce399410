/*
 * Holds one address entry of an order as a serializable bean with one getter and one setter per
 * field. Fields prefixed start_ describe the origin side and those prefixed end_ the destination
 * side, next to goods, quantity, mileage and shipping fields. Values are only stored and returned:
 * nothing is checked, converted or derived from another field. Most values are Strings and read as
 * null until set, while amount and goods_id are int and mileage is float, so those read as zero.
 */
package com.dorbelia.tma.tjyf.myhome.order.entity;

import java.io.Serializable;

public class OrderAddressData implements Serializable {
    /**
     * Numeric, unlike total_amount and osd_total_amount, which keep whatever text they are given.
     */
    private int amount;
    /**
     * The end_ fields mirror the start_ fields one for one.
     */
    private String end_address;
    private String end_area;
    private String end_city;
    private String end_contact;
    private String end_group_mark;
    private String end_phone;
    private String end_province;
    /**
     * Stored on its own; this class never builds it from the province, city, area and address
     * fields.
     */
    private String end_total_address;
    /**
     * An int, while id is a String, so an unset goods_id reads as 0 but an unset id reads as null.
     */
    private int goods_id;
    private String goods_model;
    private String goods_name;
    private String id;
    /**
     * Kept as plain text; no date parsing happens here.
     */
    private String latest_arrive_time;

    public String getLatest_arrive_time() {
        return latest_arrive_time;
    }

    public void setLatest_arrive_time(String latest_arrive_time) {
        this.latest_arrive_time = latest_arrive_time;
    }

    private String meter_unit;

    /**
     * Held as text, so any arithmetic on it has to parse it first.
     */
    private String osd_total_amount;
    /**
     * A float, so an unset value reads as 0.0.
     */
    private float mileage;
    private String shipping_id;
    private String start_address;
    private String start_area;
    private String start_city;
    private String start_contact;
    private String start_group_mark;
    private String start_phone;
    private String start_province;
    /**
     * Like end_total_address, set on its own and not composed here.
     */
    private String start_total_address;

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    /**
     * Text, separate from the int amount; the two are not kept in step by this class.
     */
    private String total_amount;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOsd_total_amount() {
        return osd_total_amount;
    }

    public void setOsd_total_amount(String osd_total_amount) {
        this.osd_total_amount = osd_total_amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
    /**
     * Returns 0 when never set, which cannot be told apart from an explicit zero.
     */
    public int getAmount() {
        return amount;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }
    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }
    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }
    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_contact(String end_contact) {
        this.end_contact = end_contact;
    }
    public String getEnd_contact() {
        return end_contact;
    }

    public void setEnd_group_mark(String end_group_mark) {
        this.end_group_mark = end_group_mark;
    }
    public String getEnd_group_mark() {
        return end_group_mark;
    }

    public void setEnd_phone(String end_phone) {
        this.end_phone = end_phone;
    }
    public String getEnd_phone() {
        return end_phone;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }
    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }
    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }
    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }
    public String getGoods_name() {
        return goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }
    /**
     * Returns 0.0 when never set.
     */
    public float getMileage() {
        return mileage;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }
    public String getShipping_id() {
        return shipping_id;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }
    public String getStart_address() {
        return start_address;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }
    public String getStart_area() {
        return start_area;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }
    public String getStart_city() {
        return start_city;
    }

    public void setStart_contact(String start_contact) {
        this.start_contact = start_contact;
    }
    public String getStart_contact() {
        return start_contact;
    }

    public void setStart_group_mark(String start_group_mark) {
        this.start_group_mark = start_group_mark;
    }
    public String getStart_group_mark() {
        return start_group_mark;
    }

    public void setStart_phone(String start_phone) {
        this.start_phone = start_phone;
    }
    public String getStart_phone() {
        return start_phone;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }
    public String getStart_province() {
        return start_province;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }
    public String getStart_total_address() {
        return start_total_address;
    }

}
