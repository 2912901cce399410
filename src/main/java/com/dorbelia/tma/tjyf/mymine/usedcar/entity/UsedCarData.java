/*
 * Holds one used-car record as plain fields, each with a getter and setter and no checks or
 * conversions. Unset fields keep Java defaults: the strings read as null and both int fields read
 * as 0, so a stored 0 cannot be told apart from a value that was never set.
 */
package com.dorbelia.tma.tjyf.mymine.usedcar.entity;

public class UsedCarData {

    private String driver_name;
    private int count_total;
    private String owner_name;
    /**
     * Kept as text; nothing here parses or validates the time format.
     */
    private String dispatch_time;
    /**
     * Read and written as a raw int; this class gives no meaning to its values, and it is 0 until
     * set.
     */
    private int usable_state;
    /**
     * Stored as a String, so callers must convert it themselves before doing any numeric
     * comparison.
     */
    private String car_length;
    private String plate;
    private String driver_phone;
    private String car_type;

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public int getCount_total() {
        return count_total;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getDispatch_time() {
        return dispatch_time;
    }

    public void setDispatch_time(String dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    public int getUsable_state() {
        return usable_state;
    }

    public void setUsable_state(int usable_state) {
        this.usable_state = usable_state;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }
}
