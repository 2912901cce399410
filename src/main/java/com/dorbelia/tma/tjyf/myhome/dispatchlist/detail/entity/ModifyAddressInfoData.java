/*
 * Describes a proposed start and end address, each split into province, city and area with bare
 * and _name fields, plus a detailed and a total address. It adds a reject reason, a remark, an
 * integer state and an integer id. The address fields start empty, while reject_reason and remark
 * start null. Together these let one object carry both the requested addresses and the outcome
 * recorded for the request. It implements Serializable so it can be written out whole.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class ModifyAddressInfoData implements Serializable {
    /**
     * Each start level has a bare field and a _name partner that are set independently. Nothing in
     * this class keeps the pair in step, so callers must update both together.
     */
    private String start_province = "";
    private String start_province_name = "";
    private String start_city = "";
    private String start_city_name = "";
    private String start_area = "";
    private String start_area_name = "";
    private String start_address = "";
    private String start_total_address = "";

    /**
     * The end group mirrors the start group exactly, with the same empty-string defaults.
     */
    private String end_province = "";
    private String end_province_name = "";
    private String end_city = "";
    private String end_city_name = "";
    private String end_area = "";
    private String end_area_name = "";
    private String end_address = "";
    private String end_total_address = "";

    /**
     * Unlike the address fields, reject_reason and remark have no initializer. Their getters
     * return null until a setter is called, so display code must allow for null.
     */
    private String reject_reason;
    private String remark;
    /**
     * state is a plain int that defaults to 0. This class defines no named values for it and does
     * not check what is stored.
     */
    private int state;
    /**
     * id is set explicitly to 0, the same value Java gives an int field by default. An instance
     * therefore reports 0 until setId is called.
     */
    private int id = 0;

    /**
     * Plain accessors with no validation; any int, including negative values, is accepted for id
     * and state.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The address accessors only read and write fields. Passing null replaces the empty-string
     * default, so the getter can then return null.
     */
    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province_name() {
        return start_province_name;
    }

    public void setStart_province_name(String start_province_name) {
        this.start_province_name = start_province_name;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_city_name() {
        return start_city_name;
    }

    public void setStart_city_name(String start_city_name) {
        this.start_city_name = start_city_name;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getStart_area_name() {
        return start_area_name;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_province_name() {
        return end_province_name;
    }

    public void setEnd_province_name(String end_province_name) {
        this.end_province_name = end_province_name;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_city_name() {
        return end_city_name;
    }

    public void setEnd_city_name(String end_city_name) {
        this.end_city_name = end_city_name;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area_name() {
        return end_area_name;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }
}
