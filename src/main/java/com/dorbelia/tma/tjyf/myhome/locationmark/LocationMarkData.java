/*
 * Holds one location mark as private fields with getters only. There are no setters or
 * constructor, so each field keeps its default (0 or null) unless something writes it
 * reflectively.
 */
package com.dorbelia.tma.tjyf.myhome.locationmark;

/**
 * A location mark record.
 */
public class LocationMarkData {
    private int type;
    private String date;
    private int is_repeat;
    private String hms;
    private String adr;

    public int getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public int getIs_repeat() {
        return is_repeat;
    }

    public String getHms() {
        return hms;
    }

    public String getAdr() {
        return adr;
    }
}
