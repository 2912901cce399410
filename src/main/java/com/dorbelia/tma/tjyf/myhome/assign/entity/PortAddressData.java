/*
 * Read-only holder with no setters or constructor, so its fields are filled only by reflection,
 * such as JSON deserialization. A missing id reads as 0 and missing strings read as null.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

/**
 * A saved port address; reason holds the whole address text.
 */
public class PortAddressData {
    private int id;
    private String reason;
    private String province;
    private String city;
    private String area;
    private String address;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }
}
