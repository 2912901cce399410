/*
 * Holds one assignment's operator, driver, plate, state and add time as read-only fields.
 * Implementing Serializable lets an instance travel in an Intent extra or Bundle, and with no
 * setters or constructor the fields can only be filled reflectively.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import java.io.Serializable;

/**
 * An assignment of an order to a driver and car.
 */
public class AssignOrderDetailData implements Serializable {
    private String operator_name;
    private String phone;
    private String driver_name;
    private String driver_phone;
    private String plate;
    private int state;
    private String add_time;

    public String getOperator_name() {
        return operator_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getPlate() {
        return plate;
    }

    public int getState() {
        return state;
    }

    public String getAdd_time() {
        return add_time;
    }
}
