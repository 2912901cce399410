/*
 * Collects one dispatch leg through setters only. There are no getters, so its values are read
 * only by code that reads the fields directly, such as a field-based JSON serializer.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

/**
 * One leg of a container dispatch (type 1, 2 or 3), sent as JSON with the insertDispatch request.
 */
public class DispatchContainerData {
    /**
     * type is kept as a String, so callers pass the leg number as text, not as an int.
     */
    private String type;
    private String start_address;
    private String end_address;
    /**
     * The end is split into province, city and area, while the start is a single address string.
     */
    private String end_province;
    private String end_city;
    private String end_area;
    private String plate;
    private String driver;
    private String phone;
    /**
     * Both time fields are plain strings, and their format is whatever the caller sets.
     */
    private String maybe_start_time;
    private String maybe_end_time;

    public void setType(String type) {
        this.type = type;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMaybe_start_time(String maybe_start_time) {
        this.maybe_start_time = maybe_start_time;
    }

    public void setMaybe_end_time(String maybe_end_time) {
        this.maybe_end_time = maybe_end_time;
    }
}
