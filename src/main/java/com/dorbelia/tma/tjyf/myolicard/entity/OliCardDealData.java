/*
 * Read-only record of one oil card transaction: every field has a getter and none has a setter, so
 * values stay as they were when the object was filled.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

/**
 * An oil card transaction (type 0 = top-up).
 */
public class OliCardDealData {
    private int id;
    /**
     * Compared as an int; when no value was written it reads 0, the same value a top-up carries.
     */
    private int type;
    private String title;
    private String serial_number;
    private String station_name;
    private String dispatch_serial_number;
    private String dispatch_id;
    private String plate;
    private String time;
    private String name;
    /**
     * The price stays a String, so any arithmetic needs parsing by the caller.
     */
    private String price;
    private String refuel_id;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getStation_name() {
        return station_name;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public String getPlate() {
        return plate;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRefuel_id() {
        return refuel_id;
    }
}
