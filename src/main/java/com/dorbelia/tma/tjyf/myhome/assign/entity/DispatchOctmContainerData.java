/*
 * Mutable Serializable holder for a row of driver, phone, plate, start and end location text,
 * expected times, states, prices, type and ids. Fields are declared up front and each has a plain
 * getter and setter that store and return it unchanged. No serialVersionUID is declared, so a
 * field change alters the derived serialization id.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class DispatchOctmContainerData implements Serializable {

    private String driver;
    private String maybe_end_time;
    /**
     * pay_state is an int defaulting to 0, while make_order_state is a String defaulting to null,
     * so the two states are held in different forms.
     */
    private int pay_state;
    private String end_address;
    private String end_area;
    private String end_city;
    private String end_detail_address;
    private String end_province;
    private String make_order_state;
    private String phone;
    private String plate;
    private String maybe_start_time;
    /**
     * Prices are float, which keeps about seven significant digits: 12345.67f is stored as
     * 12345.669921875, so sums or equality checks on these values can drift from the decimal
     * amounts.
     */
    private float shipper_price;
    private float carrier_price;
    private String start_address;
    /**
     * type is an int defaulting to 0, so an unset type reads as 0.
     */
    private int type;
    /**
     * id is an int and dispatch_id a String; they are set independently and nothing here links one
     * to the other.
     */
    private int id;
    private String dispatch_id;

    /**
     * Returns carrier_price exactly as stored; shipper_price is a separate field, and no margin or
     * difference between them is computed here.
     */
    public float getCarrier_price() {
        return carrier_price;
    }

    public void setCarrier_price(float carrier_price) {
        this.carrier_price = carrier_price;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_detail_address() {
        return end_detail_address;
    }

    public void setEnd_detail_address(String end_detail_address) {
        this.end_detail_address = end_detail_address;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMake_order_state() {
        return make_order_state;
    }

    public void setMake_order_state(String make_order_state) {
        this.make_order_state = make_order_state;
    }

    public String getMaybe_end_time() {
        return maybe_end_time;
    }

    public void setMaybe_end_time(String maybe_end_time) {
        this.maybe_end_time = maybe_end_time;
    }

    public String getMaybe_start_time() {
        return maybe_start_time;
    }

    public void setMaybe_start_time(String maybe_start_time) {
        this.maybe_start_time = maybe_start_time;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public float getShipper_price() {
        return shipper_price;
    }

    public void setShipper_price(float shipper_price) {
        this.shipper_price = shipper_price;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
