/*
 * Plain holder for a card tied to a dispatch, with plate, driver and driver user id, plus card
 * amount, available balance and subsidy as floats. Unlike every other entity in this package it
 * does not implement Serializable, so it cannot be passed as a Serializable extra or written with
 * object streams.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

public class OliAuthInfoData {

    /**
     * The numeric id sits beside a text driver_user_id, so the two kinds of id are compared in
     * different ways.
     */
    private int     id;
    private String  dispatch_serial_number;
    private String  plate;
    /**
     * The three amounts are floats, so a value such as 0.1 is stored approximately; round or
     * format before showing or comparing.
     */
    private float   card_amount;
    private float   available_balance;
    private String  driver_user_id;
    private String  driver;
    private float   subsidy;


    public float getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(float available_balance) {
        this.available_balance = available_balance;
    }

    public float getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(float card_amount) {
        this.card_amount = card_amount;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public float getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(float subsidy) {
        this.subsidy = subsidy;
    }
}
