/*
 * Carries a set of string fields and one int, each with a plain getter and setter and no checks.
 * Unlike the other classes in this package it is not Serializable, so it cannot be put into an
 * Intent or Bundle as a Serializable extra.
 */
package com.dorbelia.tma.tjyf.myhome.scan.entity;

public class RememberData {

    private String car_data;
    private String d_state;
    private String driver_data;
    private String driver_state;
    private String driver_user_id;
    private String real_name;
    /**
     * The only numeric field. It reads 0 until set, while every String field reads null until set.
     */
    private int remember_state;
    private String temp_sign;

    public int getRemember_state() {
        return remember_state;
    }

    public void setRemember_state(int remember_state) {
        this.remember_state = remember_state;
    }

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

    public String getTemp_sign() {
        return temp_sign;
    }

    public void setTemp_sign(String temp_sign) {
        this.temp_sign = temp_sign;
    }

    public String getCar_data() {
        return car_data;
    }

    public void setCar_data(String car_data) {
        this.car_data = car_data;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getDriver_data() {
        return driver_data;
    }

    public void setDriver_data(String driver_data) {
        this.driver_data = driver_data;
    }
}
