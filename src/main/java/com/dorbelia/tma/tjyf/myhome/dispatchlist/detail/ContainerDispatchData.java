/*
 * Carries one container dispatch record as read-only values. With no constructor and no setters,
 * these private fields can only be filled from outside through reflection; otherwise they keep
 * Java defaults, null for strings and 0 for ints.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

/**
 * A row of the container dispatch list.
 */
public class ContainerDispatchData {
    private String id;
    private String serial_number;
    /**
     * Stored as an int, so an absent value reads back as 0, not null. A real 0 therefore can't be
     * told apart from a missing value.
     */
    private int discharge_state;
    private String shipper_company_name;
    private String start_total_address;
    private String start_address;
    private String end_total_address;
    private String end_address;
    /**
     * mileage and meter_number are strings, so a caller that needs numbers must parse them and
     * deal with null.
     */
    private String mileage;
    private String meter_number;
    private String meter_type;
    private String driver;
    private String phone;
    private String plate;
    private int release_type;
    private String operator;
    private int state;
    /**
     * if_valuable_goods is an int while if_invoice is a String, so callers must test the two flags
     * in different ways.
     */
    private int if_valuable_goods;
    private String order_id;
    private String if_invoice;
    private String conveyance_id;
    private String shipper_company_id;
    private String shipping_id;
    private String carrier_company_id;

    public String getId() {
        return id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public int getDischarge_state() {
        return discharge_state;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMeter_number() {
        return meter_number;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public String getDriver() {
        return driver;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate() {
        return plate;
    }

    public int getRelease_type() {
        return release_type;
    }

    public String getOperator() {
        return operator;
    }

    public int getState() {
        return state;
    }

    public int getIf_valuable_goods() {
        return if_valuable_goods;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getIf_invoice() {
        return if_invoice;
    }

    public String getConveyance_id() {
        return conveyance_id;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }
}
