package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

/**
 * One point of a dispatch track; callers parse lat and lon as doubles.
 */
public class TrackingData {
    /**
     * Both values are strings, not numbers. A blank or non-numeric value makes the callers' parse
     * to double fail.
     */
    private String lat;
    private String lon;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
