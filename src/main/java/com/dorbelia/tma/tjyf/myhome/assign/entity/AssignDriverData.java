/*
 * Mutable Serializable holder for values such as real_name, card, phone, user_id, carrier_id and
 * user_role_id, along with several int state flags and two message strings. Each field is reached
 * through a plain getter and setter; nothing is validated, derived or kept consistent between
 * fields. No serialVersionUID is declared, so a field change alters the derived serialization id.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class AssignDriverData implements Serializable {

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
     * data and certificate_early_warning start as the empty string, so their getters return ""
     * rather than null until a setter replaces them, even with null.
     */
    private String data="";
    private String certificate_early_warning="";

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * state, available, driver_state, usable_state, use_state and d_state are independent ints
     * that default to 0; setting one leaves the others unchanged.
     */
    private int state;
    private int available;

    private int driver_state;
    private int usable_state;

    public int getUse_state() {
        return use_state;
    }

    public void setUse_state(int use_state) {
        this.use_state = use_state;
    }

    private int use_state;

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    private String carrier_id;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    private String real_name;

    public int getUser_role_id() {
        return user_role_id;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }

    private int user_role_id;



    public void setCard(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }

    private String card;


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * phone defaults to the empty string, while card and user_id default to null.
     */
    private String phone="";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * user_id is a String while user_role_id is an int, so the two ids are set separately and no
     * conversion between them happens here.
     */
    private String user_id;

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
    public int getD_state() {
        return d_state;
    }

    public void setD_state(int d_state) {
        this.d_state = d_state;
    }

    private int d_state;

    public int getDriver_state() {
        return driver_state;
    }

    public void setDriver_state(int driver_state) {
        this.driver_state = driver_state;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;


}
