/*
 * Mutable Serializable holder for conveyanceId, driverUserId, weight, plate, real_name, gps,
 * car_data, driver_data, state and availability values, and temp_sign. Apart from the int
 * if_insurance, each field is a String with a plain getter and setter, so no value is parsed,
 * checked or linked to another. No serialVersionUID is declared, so a field change alters the
 * derived serialization id.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class JudgeData implements Serializable {

    /**
     * conveyanceId
     */
    private String conveyanceId;
    /**
     * weight
     */
    private String weight;

    public int getIf_insurance() {
        return if_insurance;
    }

    public void setIf_insurance(int if_insurance) {
        this.if_insurance = if_insurance;
    }

    /**
     * if_insurance defaults to 0, so an unset flag reads the same as an explicit 0.
     */
    private int if_insurance;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getCar_data() {
        return car_data;
    }

    public void setCar_data(String car_data) {
        this.car_data = car_data;
    }

    public String getDriver_data() {
        return driver_data;
    }

    public void setDriver_data(String driver_data) {
        this.driver_data = driver_data;
    }


    /**
     * car_data and driver_data are opaque Strings; whatever structure they carry is not parsed in
     * this class.
     */
    private String car_data;
    private String driver_data;
    private String gps;

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }


    /**
     * d_state and driver_state are Strings here, whereas AssignDriverData holds fields of the same
     * names as ints, so moving values between the two needs a conversion, and parsing non-numeric
     * text as an int throws.
     */
    private String d_state;
    private String driver_state;

    /**
     * car_available and driver_available are separate String flags with no default, so both read
     * null until set.
     */
    private String car_available;

    /**
     * driverUserId
     */
    private String driverUserId;
    private String driver_available;

    /**
     * plate and real_name, like temp_sign below, are Strings; AssignCarData keeps temp_sign as an
     * int instead.
     */
    private String plate;
    private String real_name;

    /**
     * temp_sign : 临时车编号
     */

    private String temp_sign;

    public String getD_state() {
        return d_state;
    }

    public void setD_state(String d_state) {
        this.d_state = d_state;
    }

    public String getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(String driver_state) {
        this.driver_state = driver_state;
    }

    public String getCar_available() {
        return car_available;
    }

    public void setCar_available(String car_available) {
        this.car_available = car_available;
    }

    public String getConveyanceId() {
        return conveyanceId;
    }

    public void setConveyanceId(String conveyanceId) {
        this.conveyanceId = conveyanceId;
    }

    public String getDriver_available() {
        return driver_available;
    }

    public void setDriver_available(String driver_available) {
        this.driver_available = driver_available;
    }

    public String getDriverUserId() {
        return driverUserId;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTemp_sign() {
        return temp_sign;
    }

    public void setTemp_sign(String temp_sign) {
        this.temp_sign = temp_sign;
    }
}
