/*
 * Read-only record of a car's int id and its plate, length and type as strings. There are no
 * setters, so values arrive only by reflective filling.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

/**
 * A car with its type and length.
 */
public class CarTypeLengthData {
    private int id;
    private String plate;
    private String car_length;
    private String car_type;

    public int getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public String getCar_length() {
        return car_length;
    }

    public String getCar_type() {
        return car_type;
    }
}
