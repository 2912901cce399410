/*
 * Holds one summary record of start and end addresses, mileage, goods, planned and already
 * dispatched weight, driver and plate, dispatch time, ids and serial number, an invoice flag and
 * the carrier company. It is a getter-and-setter bean with no logic. Every setter stores its
 * argument as given, and object fields stay null until set.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import java.io.Serializable;

public class DispatchBlackData implements Serializable {
    private String start_total_address;
    private String end_total_address;
    /**
     * The float type limits precision to about seven significant digits.
     */
    private float mileage;
    private String goods_name;
    /**
     * dispatch_weight and dispatched_weight are two independent floats. Nothing here computes a
     * remainder or keeps dispatched from going above planned, so any such rule must live in the
     * caller.
     */
    private float dispatch_weight;
    private float dispatched_weight;
    private String driver_name;
    private String driver_phone;
    private String plate;
    /**
     * Time is kept as text, with no parsing or format check.
     */
    private String dispatch_add_time;
    private String dispatch_id;
    private String dispatch_serial_number;
    /**
     * Defaults to 0 when never set, and accepts any int, since no set of allowed values is checked
     * here.
     */
    private int if_invoice;
    /**
     * Carrier id and name are stored separately, and nothing checks that they belong together.
     */
    private String carrier_company_id;
    private String carrier_company_name;

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public float getDispatch_weight() {
        return dispatch_weight;
    }

    public void setDispatch_weight(float dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public float getDispatched_weight() {
        return dispatched_weight;
    }

    public void setDispatched_weight(float dispatched_weight) {
        this.dispatched_weight = dispatched_weight;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDispatch_add_time() {
        return dispatch_add_time;
    }

    public void setDispatch_add_time(String dispatch_add_time) {
        this.dispatch_add_time = dispatch_add_time;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }
}
