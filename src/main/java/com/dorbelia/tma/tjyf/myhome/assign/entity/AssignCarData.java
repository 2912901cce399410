/*
 * Mutable Serializable holder for values such as plate, tonnage, car_length, car_type, carrier_id,
 * owner, real_name and gps, plus several int state flags and message strings. Each field has one
 * plain getter and setter that store and return the value unchanged, with no validation or derived
 * values. Field declarations are interleaved with the accessors, so the full field list is spread
 * across the class. No serialVersionUID is declared, so any field change alters the serialization
 * id Java derives.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class AssignCarData implements Serializable {

    /**
     * Like each int flag here, available starts at 0, so an unset flag cannot be told apart from
     * an explicit 0.
     */
    private int available;

    private String car_length;

    private String real_name;

    public void setUsable_state(int usable_state) {
        this.usable_state = usable_state;
    }

    public int getUsable_state() {
        return usable_state;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getAvailable() {
        return available;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTonnage() {
        return tonnage;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }



    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setUse_state(int use_state) {
        this.use_state = use_state;
    }

    public int getUse_state() {
        return use_state;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    /**
     * id and car_id are separate ints with independent setters; nothing in this class keeps them
     * in step.
     */
    private int id;
    private int car_id;
    private int tonnage;
    private int use_state;
    /**
     * add_time is stored as raw text; no parsing or format check is done here.
     */
    private String add_time;
    private int usable_state;
    private int temp_sign;
    private String plate;
    private String car_type;
    /**
     * carrier_id is a String, unlike the int ids, so values such as "07" and "7" stay distinct.
     */
    private String carrier_id;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCertificate_early_warning() {
        return certificate_early_warning;
    }

    public void setCertificate_early_warning(String certificate_early_warning) {
        this.certificate_early_warning = certificate_early_warning;
    }


    /**
     * Both start as the empty string, so getData and getCertificate_early_warning return "" until
     * set; a setter given null still stores null.
     */
    private String certificate_early_warning="";
    private String data="";

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * owner has no initializer, so getOwner returns null until setOwner is called.
     */
    private String owner;

    public void setTemp_sign(int temp_sign) {
        this.temp_sign = temp_sign;
    }

    public int getTemp_sign() {
        return temp_sign;
    }

    private int user_role_id;

    private String gps;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }
}
