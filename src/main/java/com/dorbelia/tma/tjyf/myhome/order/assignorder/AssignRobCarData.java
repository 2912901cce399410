/*
 * Read-only record of a car's int id, driver name and phone, plate and int state. There are no
 * setters, so the fields keep 0 or null unless filled reflectively.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

/**
 * A car and driver assigned to a grabbed load.
 */
public class AssignRobCarData {
    private int id;
    private String driver_name;
    private String driver_phone;
    private String plate;
    private int state;

    public int getId() {
        return id;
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
}
