/*
 * Read-only record of a tractor head's plate, length and type strings and an int photo state. The
 * getters return raw values, so callers interpret the state number themselves.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

/**
 * A tractor head (car_head_photo_state 4 = the photo must be uploaded again).
 */
public class CarHeadData {
    private String plate;
    private String car_length;
    private String car_type;
    private int car_head_photo_state;

    public String getPlate() {
        return plate;
    }

    public String getCar_length() {
        return car_length;
    }

    public String getCar_type() {
        return car_type;
    }

    public int getCar_head_photo_state() {
        return car_head_photo_state;
    }
}
