/*
 * Holds one driver record as plain fields with a getter and setter each and no other logic. The
 * three fields that start at 0 and empty strings are explicitly initialised. The rest keep Java
 * defaults, 0 for the ints and null for the Strings, until their setters are called.
 */
package com.dorbelia.tma.tjyf.mymine.driverlist;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be written whole with Java serialization, so every
 * field type must stay serializable.
 */
public class DriverListData implements Serializable {
    private int id;
    private String driver_id;
    private String real_name;
    private String card;
    private String phone;
    private String owner;
    private int state;
    private int d_state;

    /**
     * Unlike the fields above, these have initialisers, so a newly constructed instance returns 0
     * and "" from their getters rather than 0 and null.
     */
    private int sign_state = 0;
    private String confirmation_url = "";
    private String prove = "";

    public String getConfirmation_url() {
        return confirmation_url;
    }

    public void setConfirmation_url(String confirmation_url) {
        this.confirmation_url = confirmation_url;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public int getSign_state() {
        return sign_state;
    }

    public void setSign_state(int sign_state) {
        this.sign_state = sign_state;
    }

    public void setD_state(int d_state) {
        this.d_state = d_state;
    }

    public int getD_state() {
        return d_state;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }
}
