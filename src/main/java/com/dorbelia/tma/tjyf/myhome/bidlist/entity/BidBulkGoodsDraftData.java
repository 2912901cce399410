/*
 * Holds one bulk-goods draft record as a mutable bean: one private field per value, with a setter
 * that stores its argument unchanged and a getter that returns it. No method checks, converts or
 * derives anything. A value that was never set therefore reads as null for text, 0 for goods_id
 * and 0.0 for amount and mileage. Start and end locations are kept as parallel field sets with the
 * same shape: province, city and area each with a matching _name field, plus an address, a
 * full-address string, contact, phone and group mark.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and bytes written by the earlier shape
 * will no longer deserialize.
 */
public class BidBulkGoodsDraftData implements Serializable {

    /**
     * amount is a float, while total_amount further down is a String. They are separate fields,
     * and neither is computed from the other here.
     */
    private float amount;
    private String end_address;
    private String end_area;
    private String end_area_name;
    private String end_city;
    private String end_city_name;
    private String end_contact;
    private String end_group_mark;
    private String end_phone;
    private String end_province;
    private String end_province_name;
    private String end_total_address;
    /**
     * goods_id is an int, while id and total_goods_id are Strings, so comparing them needs a
     * conversion. goods_id reads 0 until it is set.
     */
    private int goods_id;
    private String goods_model;
    private String goods_name;
    private String id;
    private String latest_arrive_time;
    private String loading_factory;
    private String loading_factory_name;
    private String lower_vehicle;
    /**
     * Stored as given; nothing in this class computes it from the other fields or checks it.
     */
    private String mark_md5;
    private String meter_unit;
    /**
     * A float keeps only about seven significant digits. For example, 123456.78f is stored as
     * 123456.78125, so large mileages lose their fractional precision.
     */
    private float mileage;
    private String party_number;
    private String premium_type;
    private String shipping_id;
    private String start_address;
    private String start_area;
    private String start_area_name;
    private String start_city;
    private String start_city_name;
    private String start_contact;
    private String start_group_mark;
    private String start_phone;
    private String start_province;
    private String start_province_name;
    private String start_total_address;
    /**
     * These three totals are held as text. Summing or comparing them requires parsing first, and
     * nothing here checks that they are numeric.
     */
    private String total_amount;
    private String total_goods_id;
    private String total_weight;
    private String upper_vehicle;

    /**
     * Stored with no range check, so a negative value, zero or NaN is kept as is.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_address() {
        return this.end_address;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area() {
        return this.end_area;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }

    public String getEnd_area_name() {
        return this.end_area_name;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_city() {
        return this.end_city;
    }

    public void setEnd_city_name(String end_city_name) {
        this.end_city_name = end_city_name;
    }

    public String getEnd_city_name() {
        return this.end_city_name;
    }

    public void setEnd_contact(String end_contact) {
        this.end_contact = end_contact;
    }

    public String getEnd_contact() {
        return this.end_contact;
    }

    public void setEnd_group_mark(String end_group_mark) {
        this.end_group_mark = end_group_mark;
    }

    public String getEnd_group_mark() {
        return this.end_group_mark;
    }

    public void setEnd_phone(String end_phone) {
        this.end_phone = end_phone;
    }

    public String getEnd_phone() {
        return this.end_phone;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_province() {
        return this.end_province;
    }

    public void setEnd_province_name(String end_province_name) {
        this.end_province_name = end_province_name;
    }

    public String getEnd_province_name() {
        return this.end_province_name;
    }

    /**
     * Kept independently of end_province_name, end_city_name, end_area_name and end_address.
     * Changing any of those does not rebuild this string, so the caller must keep them consistent.
     */
    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getEnd_total_address() {
        return this.end_total_address;
    }

    /**
     * Any int is accepted, including 0 and negatives; there is no lookup to confirm the id exists.
     */
    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getGoods_id() {
        return this.goods_id;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getGoods_model() {
        return this.goods_model;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return this.goods_name;
    }

    /**
     * Accepts null and empty strings alike; a later getId returns exactly what was passed.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    /**
     * The time is a plain string with no parsing or format check. Any ordering or validity rule
     * has to be enforced by the caller.
     */
    public void setLatest_arrive_time(String latest_arrive_time) {
        this.latest_arrive_time = latest_arrive_time;
    }

    public String getLatest_arrive_time() {
        return this.latest_arrive_time;
    }

    public void setLoading_factory(String loading_factory) {
        this.loading_factory = loading_factory;
    }

    public String getLoading_factory() {
        return this.loading_factory;
    }

    public void setLoading_factory_name(String loading_factory_name) {
        this.loading_factory_name = loading_factory_name;
    }

    public String getLoading_factory_name() {
        return this.loading_factory_name;
    }

    /**
     * lower_vehicle and upper_vehicle are separate strings with no link enforced between them.
     */
    public void setLower_vehicle(String lower_vehicle) {
        this.lower_vehicle = lower_vehicle;
    }

    public String getLower_vehicle() {
        return this.lower_vehicle;
    }

    public void setMark_md5(String mark_md5) {
        this.mark_md5 = mark_md5;
    }

    public String getMark_md5() {
        return this.mark_md5;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getMeter_unit() {
        return this.meter_unit;
    }

    /**
     * Same float precision limit as amount, and no check that the value is non-negative.
     */
    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public float getMileage() {
        return this.mileage;
    }

    public void setParty_number(String party_number) {
        this.party_number = party_number;
    }

    public String getParty_number() {
        return this.party_number;
    }

    public void setPremium_type(String premium_type) {
        this.premium_type = premium_type;
    }

    public String getPremium_type() {
        return this.premium_type;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_id() {
        return this.shipping_id;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_address() {
        return this.start_address;
    }

    /**
     * start_area and start_area_name are set separately. Updating the code-like value leaves the
     * _name field unchanged, and the reverse is also true.
     */
    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getStart_area() {
        return this.start_area;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }

    public String getStart_area_name() {
        return this.start_area_name;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_city() {
        return this.start_city;
    }

    public void setStart_city_name(String start_city_name) {
        this.start_city_name = start_city_name;
    }

    public String getStart_city_name() {
        return this.start_city_name;
    }

    public void setStart_contact(String start_contact) {
        this.start_contact = start_contact;
    }

    public String getStart_contact() {
        return this.start_contact;
    }

    public void setStart_group_mark(String start_group_mark) {
        this.start_group_mark = start_group_mark;
    }

    public String getStart_group_mark() {
        return this.start_group_mark;
    }

    public void setStart_phone(String start_phone) {
        this.start_phone = start_phone;
    }

    public String getStart_phone() {
        return this.start_phone;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province() {
        return this.start_province;
    }

    public void setStart_province_name(String start_province_name) {
        this.start_province_name = start_province_name;
    }

    public String getStart_province_name() {
        return this.start_province_name;
    }

    /**
     * Like end_total_address, this is not rebuilt from the start province, city, area and address
     * fields when they change.
     */
    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_total_address() {
        return this.start_total_address;
    }

    /**
     * The text is stored unchanged, so "10" and "10.00" remain different values even if they mean
     * the same amount.
     */
    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount() {
        return this.total_amount;
    }

    public void setTotal_goods_id(String total_goods_id) {
        this.total_goods_id = total_goods_id;
    }

    public String getTotal_goods_id() {
        return this.total_goods_id;
    }

    /**
     * Held as a String, while the per-record amount and mileage are floats; mixing them needs an
     * explicit parse.
     */
    public void setTotal_weight(String total_weight) {
        this.total_weight = total_weight;
    }

    public String getTotal_weight() {
        return this.total_weight;
    }

    public void setUpper_vehicle(String upper_vehicle) {
        this.upper_vehicle = upper_vehicle;
    }

    /**
     * Returns null if setUpper_vehicle was never called.
     */
    public String getUpper_vehicle() {
        return this.upper_vehicle;
    }

}
