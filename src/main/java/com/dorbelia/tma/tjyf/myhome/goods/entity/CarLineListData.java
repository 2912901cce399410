/*
 * Holds one flat, mutable record of ids, text values, integer codes and a pair of float weight
 * limits, and implements Serializable so default Java serialization writes every one of its
 * fields. Each field has a plain getter and setter that store or return the value with no
 * checking, conversion or side effect, and no field is ever derived from another. Unset fields
 * read as Java defaults: 0 for the ints and null for most strings, while trailer_type and
 * line_up_illustrate start as the empty string.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

public class CarLineListData implements Serializable {
    private int car_id;
    private String car_type;
    private String car_length;
    private String plate;
    private String carrier_id;
    private String real_name;
    /**
     * user_role_id, use_state and usable_state are raw int codes; a record that never had them set
     * reports 0, which cannot be told apart from a stored 0.
     */
    private int user_role_id;
    private int use_state;
    private int tonnage;
    /**
     * id and car_id are separate int fields; setting one never changes the other.
     */
    private int id;
    private String add_time;
    private int temp_sign;
    private String owner;
    private int usable_state;
    /**
     * Starting at "" means getTrailer_type and getLine_up_illustrate return an empty string rather
     * than null on a fresh object, though their setters still accept and keep null.
     */
    private String trailer_type="";
    private String line_up_illustrate="";
    /**
     * Both limits start at 0.0 and their setters take any float, so nothing keeps weight_low_limit
     * at or below weight_upper_limit; a caller that sets only the upper limit to 30.5 leaves the
     * lower one at 0.0.
     */
    private float weight_upper_limit=0.f;
    private float weight_low_limit=0.f;

    public float getWeight_low_limit() {
        return weight_low_limit;
    }

    public void setWeight_low_limit(float weight_low_limit) {
        this.weight_low_limit = weight_low_limit;
    }

    public float getWeight_upper_limit() {
        return weight_upper_limit;
    }

    public void setLine_up_illustrate(String line_up_illustrate) {
        this.line_up_illustrate = line_up_illustrate;
    }

    public String getLine_up_illustrate() {
        return line_up_illustrate;
    }

    public void setTrailer_type(String trailer_type) {
        this.trailer_type = trailer_type;
    }

    public String getTrailer_type() {
        return trailer_type;
    }

    public void setWeight_upper_limit(float weight_upper_limit) {
        this.weight_upper_limit = weight_upper_limit;
    }

    public int getUsable_state() {
        return usable_state;
    }

    public void setUsable_state(int usable_state) {
        this.usable_state = usable_state;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setTemp_sign(int temp_sign) {
        this.temp_sign = temp_sign;
    }

    public int getTemp_sign() {
        return temp_sign;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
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

    public void setUse_state(int use_state) {
        this.use_state = use_state;
    }

    public int getUse_state() {
        return use_state;
    }

    public void setTonnage(int tonnage) {
        this.tonnage = tonnage;
    }

    public int getTonnage() {
        return tonnage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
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
