/*
 * Serializable card entry that combines plate, holder name, station, dispatch serial number, money
 * figures, authorisation and a checked flag. Some fields start with defaults: authorized_user and
 * info start empty, use_amount starts as "0" and isCheck starts false, so a fresh object returns
 * these instead of null. The other Strings start null, and the ints and floats start at zero.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliCardData implements Serializable {

    private int id;
    private String plate;
    private String real_name;
    private String refueling_time;
    private String dispatch_serial_number;
    private float subsidy;
    private float card_amount;
    /**
     * A plain int code with no named constants here; it is zero until set.
     */
    private int card_state;
    private String station_name;
    private String expiry_time;
    /**
     * The station id is text even though the card id is an int.
     */
    private String station_id;
    /**
     * Starting empty rather than null lets readers take its length or concatenate it until a
     * setter passes null.
     */
    private String authorized_user = "";            // 授权人
    private float available_balance;
    /**
     * Kept as text and defaulting to "0", so a card whose use amount was never set still parses as
     * zero.
     */
    private String use_amount = "0";
    private String info = "";
    /**
     * Defaults to false; it is not transient, so it is serialized along with the rest of the
     * object.
     */
    private boolean isCheck = false;
    /**
     * An int rather than a boolean, zero until set.
     */
    private int if_authorized;        // 是否授权


    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getAuthorized_user() {
        return authorized_user;
    }

    public void setAuthorized_user(String authorized_user) {
        this.authorized_user = authorized_user;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getCard_state() {
        return card_state;
    }

    public void setCard_state(int card_state) {
        this.card_state = card_state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUse_amount() {
        return use_amount;
    }

    public void setUse_amount(String use_amount) {
        this.use_amount = use_amount;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public float getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(float subsidy) {
        this.subsidy = subsidy;
    }

    public float getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(float card_amount) {
        this.card_amount = card_amount;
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

    public String getRefueling_time() {
        return refueling_time;
    }

    public void setRefueling_time(String refueling_time) {
        this.refueling_time = refueling_time;
    }

    public float getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(float available_balance) {
        this.available_balance = available_balance;
    }

    public String getExpiry_time() {
        return expiry_time;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public int getIf_authorized() {
        return if_authorized;
    }

    public void setIf_authorized(int if_authorized) {
        this.if_authorized = if_authorized;
    }

    /**
     * The getter isCheck and setter setCheck pair up under bean naming as a property called
     * "check".
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
