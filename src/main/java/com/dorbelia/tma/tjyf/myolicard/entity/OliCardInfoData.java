/*
 * Serializable view of one card with its dispatch, station, plate, user info, authorisation flags
 * and money figures. The money types are mixed: subsidy is a String, while total_freight,
 * available_balance, card_amount, surplus_freight and oil_ratio are floats, so subsidy has to be
 * parsed before any arithmetic. authorized_user starts empty, the other Strings start null, and
 * ints and floats start at zero. No field is computed from another, and each holds only what its
 * setter or deserialisation put there.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliCardInfoData implements Serializable {

    /**
     * The card id is an int, while dispatch_id and oil_station_id are Strings and must be compared
     * as text.
     */
    private int     id;
    private String card_number;      // 卡号
    private String dispatch_id;
    private String dispatch_serial_number;       // 调度编号
    /**
     * Unlike the float amounts this is text, so it must be parsed before arithmetic and may be
     * null.
     */
    private String subsidy;       // 补贴金额
    /**
     * Stored apart from surplus_freight; neither is derived from the other here.
     */
    private float  total_freight; // 运费总金额
    private float  available_balance; // 可分配余额
    private String oil_station_id;
    private String oil_station_name;
    /**
     * Kept as raw text; nothing here parses or enforces it.
     */
    private String settlement_restriction; //结算限制
    /**
     * Creation and expiry times are plain strings that are neither parsed nor compared here.
     */
    private String creation_time;
    private String expiry_time;
    private String plate;
    /**
     * A single string whose format is whatever the caller sets.
     */
    private String user_info;
    /**
     * Starts empty rather than null, so a record with no authorised user still returns a non-null
     * value.
     */
    private String authorized_user = "";            // 授权人
    private float card_amount;
    private float surplus_freight;
    /**
     * Zero until set, like every float here.
     */
    private float oil_ratio;
    /**
     * An int flag that is zero by default.
     */
    private int if_authorized;

    /**
     * A second int flag, separate from if_authorized, also zero by default.
     */
    private int if_update_station;

    public void setIf_update_station(int if_update_station) {
        this.if_update_station = if_update_station;
    }

    public int getIf_update_station() {
        return if_update_station;
    }

    public float getSurplus_freight() {
        return surplus_freight;
    }

    public void setSurplus_freight(float surplus_freight) {
        this.surplus_freight = surplus_freight;
    }

    public String getAuthorized_user() {
        return authorized_user;
    }

    public void setAuthorized_user(String authorized_user) {
        this.authorized_user = authorized_user;
    }

    public int getIf_authorized() {
        return if_authorized;
    }

    public void setIf_authorized(int if_authorized) {
        this.if_authorized = if_authorized;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public float getAvailable_balance() {
        return available_balance;
    }

    public void setAvailable_balance(float available_balance) {
        this.available_balance = available_balance;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setTotal_freight(float total_freight) {
        this.total_freight = total_freight;
    }

    public float getTotal_freight() {
        return total_freight;
    }

    public void setOil_station_name(String oil_station_name) {
        this.oil_station_name = oil_station_name;
    }

    public String getOil_station_name() {
        return oil_station_name;
    }

    public void setOil_ratio(float oil_ratio) {
        this.oil_ratio = oil_ratio;
    }

    public float getOil_ratio() {
        return oil_ratio;
    }

    public void setOil_station_id(String oil_station_id) {
        this.oil_station_id = oil_station_id;
    }

    public String getOil_station_id() {
        return oil_station_id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setSettlement_restriction(String settlement_restriction) {
        this.settlement_restriction = settlement_restriction;
    }

    public String getSettlement_restriction() {
        return settlement_restriction;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setCard_amount(float card_amount) {
        this.card_amount = card_amount;
    }

    public float getCard_amount() {
        return card_amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setExpiry_time(String expiry_time) {
        this.expiry_time = expiry_time;
    }

    public String getExpiry_time() {
        return expiry_time;
    }
}
