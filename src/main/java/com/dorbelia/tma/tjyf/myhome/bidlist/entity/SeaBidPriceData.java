/*
 * Serializable data holder for one sea-freight bid quote: a price and three fees, carrier contact
 * details, a list of quoted goods entries, several times and ship details kept as text, and the
 * linked waterway project's id and serial number. The getter and setter pairs only read and write
 * fields, with no checks or conversion. Several String fields start as "" so their getters return
 * empty text rather than null until set, while the others start null. Java serialization of an
 * instance succeeds only if each element of the goods list is itself serializable.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SeaBidPriceData implements Serializable {

    /**
     * Held as a float, so large amounts lose precision: 123456.78 is stored as 123456.78125.
     */
    private float price;
    /**
     * Defaults to 0 when never set, as do state and id.
     */
    private int type;
    /**
     * Null until set, unlike the time fields below that start as "".
     */
    private String add_time;
    private int id;
    private String remark;
    private int state;
    /**
     * Null until set, so callers must check for null before iterating.
     */
    private ArrayList<SeaBidPriceAddressData> QuotationGoods;
    private String port_address = "";
    private int waterway_project_id;
    private String carrier_phone;
    private String carrier_company_id;
    private String carrier_company_name;
    /**
     * The fees default to 0.0f, so an unset fee reads the same as a fee of zero.
     */
    private float escort_fee;
    private float storage_fee;
    private float late_fee;
    /**
     * These times are free text; nothing here parses them or checks their format.
     */
    private String storage_free_time = "";
    private String late_free_time = "";
    private String sailing_time = "";
    private String ship_company = "";
    private String over_time_remark = "";
    private String transport_time_limit = "";
    private String ship_type = "";
    private String arrive_time = "";
    private String update_time= "";
    /**
     * Starts null, while the project id beside it starts at 0.
     */
    private String waterway_project_serial_number;


    public String getPort_address() {
        return port_address;
    }

    public void setPort_address(String port_address) {
        this.port_address = port_address;
    }

    public String getShip_type() {
        return ship_type;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    public String getOver_time_remark() {
        return over_time_remark;
    }

    public void setOver_time_remark(String over_time_remark) {
        this.over_time_remark = over_time_remark;
    }

    public String getTransport_time_limit() {
        return transport_time_limit;
    }

    public void setTransport_time_limit(String transport_time_limit) {
        this.transport_time_limit = transport_time_limit;
    }

    public String getShip_company() {
        return ship_company;
    }

    public void setShip_company(String ship_company) {
        this.ship_company = ship_company;
    }

    public String getLate_free_time() {
        return late_free_time;
    }

    public void setLate_free_time(String late_free_time) {
        this.late_free_time = late_free_time;
    }

    public String getStorage_free_time() {
        return storage_free_time;
    }

    public void setStorage_free_time(String storage_free_time) {
        this.storage_free_time = storage_free_time;
    }

    public String getSailing_time() {
        return sailing_time;
    }

    public void setSailing_time(String sailing_time) {
        this.sailing_time = sailing_time;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public ArrayList<SeaBidPriceAddressData> getQuotationGoods() {
        return QuotationGoods;
    }

    /**
     * The field's capitalised name differs from the parameter, so plain assignment needs no
     * "this.".
     */
    public void setQuotationGoods(ArrayList<SeaBidPriceAddressData> quotationGoods) {
        QuotationGoods = quotationGoods;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getEscort_fee() {
        return escort_fee;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public float getLate_fee() {
        return late_fee;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public float getStorage_fee() {
        return storage_fee;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public int getWaterway_project_id() {
        return waterway_project_id;
    }

    public void setCarrier_phone(String carrier_phone) {
        this.carrier_phone = carrier_phone;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setEscort_fee(float escort_fee) {
        this.escort_fee = escort_fee;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setLate_fee(float late_fee) {
        this.late_fee = late_fee;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setStorage_fee(float storage_fee) {
        this.storage_fee = storage_fee;
    }

    public String getCarrier_phone() {
        return carrier_phone;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setWaterway_project_id(int waterway_project_id) {
        this.waterway_project_id = waterway_project_id;
    }

    public String getWaterway_project_serial_number() {
        return waterway_project_serial_number;
    }

    public void setWaterway_project_serial_number(String waterway_project_serial_number) {
        this.waterway_project_serial_number = waterway_project_serial_number;
    }
}
