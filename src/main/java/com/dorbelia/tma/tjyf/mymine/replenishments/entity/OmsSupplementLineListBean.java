/*
 * Carries one entry of the list that ReplenishmentData holds: a loading address and a consignee
 * address, each split into province, city, area and street address, plus its own id, a
 * supplment_id and an if_select int. It is a plain mutable bean with only the implicit no-arg
 * constructor, so every String starts null and every int starts at 0 until a setter fills it.
 * ReplenishementAddressData repeats the same eight address fields and supplment_id, but has no id
 * or if_select.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments.entity;

import java.io.Serializable;

public class OmsSupplementLineListBean implements Serializable {

    private String consignee_address;
    private String consignee_area;
    private String consignee_city;
    private String consignee_province;
    private int id;
    /**
     * Kept as an int rather than a boolean, and no values are checked here. An instance that was
     * never set reports 0.
     */
    private int if_select;
    private String loading_address;
    private String loading_area;
    private String loading_city;
    private String loading_province;
    /**
     * The getter and setter keep this spelling too, as getSupplment_id and setSupplment_id.
     */
    private int supplment_id;

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getConsignee_area() {
        return consignee_area;
    }

    public void setConsignee_area(String consignee_area) {
        this.consignee_area = consignee_area;
    }

    public String getConsignee_city() {
        return consignee_city;
    }

    public void setConsignee_city(String consignee_city) {
        this.consignee_city = consignee_city;
    }

    public String getConsignee_province() {
        return consignee_province;
    }

    public void setConsignee_province(String consignee_province) {
        this.consignee_province = consignee_province;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_select() {
        return if_select;
    }

    public void setIf_select(int if_select) {
        this.if_select = if_select;
    }

    public String getLoading_address() {
        return loading_address;
    }

    public void setLoading_address(String loading_address) {
        this.loading_address = loading_address;
    }

    public String getLoading_area() {
        return loading_area;
    }

    public void setLoading_area(String loading_area) {
        this.loading_area = loading_area;
    }

    public String getLoading_city() {
        return loading_city;
    }

    public void setLoading_city(String loading_city) {
        this.loading_city = loading_city;
    }

    public String getLoading_province() {
        return loading_province;
    }

    public void setLoading_province(String loading_province) {
        this.loading_province = loading_province;
    }

    public int getSupplment_id() {
        return supplment_id;
    }

    public void setSupplment_id(int supplment_id) {
        this.supplment_id = supplment_id;
    }
}
