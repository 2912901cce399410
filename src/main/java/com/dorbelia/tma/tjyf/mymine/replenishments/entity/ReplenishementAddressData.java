/*
 * Groups the loading and consignee address parts (province, city, area and street address) with a
 * supplment_id into one value. The value is built in one step through the only constructor and can
 * be changed afterwards through setters. Its fields match OmsSupplementLineListBean without the id
 * and if_select members. Unlike the other classes here it does not implement Serializable, so it
 * cannot go through Java object streams as it stands.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments.entity;

public class ReplenishementAddressData {

    private String consignee_address;
    /**
     * The empty-string default runs before the constructor body, which always overwrites it with
     * the consignee_area argument. Passing null therefore leaves the field null, not empty.
     */
    private String consignee_area="";
    private String consignee_city;
    private String consignee_province;
    private String loading_address;
    /**
     * As with consignee_area, the "" default is always replaced by the loading_area argument.
     */
    private String loading_area="";
    private String loading_city;
    private String loading_province;
    private int supplment_id;

    /**
     * This is the only constructor, so every instance needs all nine values. Arguments are
     * assigned with no checks, and the given String references are stored as they are.
     */
    public ReplenishementAddressData(String consignee_address, String consignee_area, String consignee_city, String consignee_province, String loading_address, String loading_area, String loading_city, String loading_province, int supplment_id) {
        this.consignee_address = consignee_address;
        this.consignee_area = consignee_area;
        this.consignee_city = consignee_city;
        this.consignee_province = consignee_province;
        this.loading_address = loading_address;
        this.loading_area = loading_area;
        this.loading_city = loading_city;
        this.loading_province = loading_province;
        this.supplment_id = supplment_id;
    }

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
