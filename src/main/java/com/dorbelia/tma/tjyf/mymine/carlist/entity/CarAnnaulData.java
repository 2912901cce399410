/*
 * Serializable holder for six values about one vehicle record: two date-like strings, an int
 * result state, and plate, type and length strings, each with a plain getter and setter.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class CarAnnaulData implements Serializable {
    // 行驶证检验有效期至
    private String driving_license_inspect = "";
    // 核查日期
    private String license_verify_date = "";
    /**
     * An int with no initializer, so it reads 0 until setDriving_license_inspect_state is called.
     */
    private int driving_license_inspect_state;//核查结果

    /**
     * Unlike the first two strings, plate, car_type and car_length have no initializer and read
     * null until they are set.
     */
    private String plate;
    private String car_type;
    private String car_length;

    public String getDriving_license_inspect() {
        return driving_license_inspect;
    }

    public void setDriving_license_inspect(String driving_license_inspect) {
        this.driving_license_inspect = driving_license_inspect;
    }

    public String getLicense_verify_date() {
        return license_verify_date;
    }

    public void setLicense_verify_date(String license_verify_date) {
        this.license_verify_date = license_verify_date;
    }

    public int getDriving_license_inspect_state() {
        return driving_license_inspect_state;
    }

    public void setDriving_license_inspect_state(int driving_license_inspect_state) {
        this.driving_license_inspect_state = driving_license_inspect_state;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getCar_length() {
        return car_length;
    }
}
