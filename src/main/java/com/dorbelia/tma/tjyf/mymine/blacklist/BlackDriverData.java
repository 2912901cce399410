/*
 * Serializable holder for one driver blacklist record, with plain getters and setters and no
 * checks on any value. It shares the risk_num, dispatch_id, plate, serial_number, back_out_tag,
 * event_details and id names with BlackCarData, and adds identity and contact fields: id_card,
 * real_name, phone, user_role_id and state. No serialVersionUID is declared, so changing the field
 * set breaks deserialization of earlier serialized instances.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import java.io.Serializable;

public class BlackDriverData implements Serializable {
    /**
     * An int defaulting to 0 when never set.
     */
    private int risk_num; //风险次数
    /**
     * Stored as a String, so any letters and leading zeros are kept exactly as given.
     */
    private String id_card; //身份证
    private String real_name; //司机姓名
    /**
     * A String rather than a number, so a leading plus sign or leading zeros survive.
     */
    private String phone;
    private String serial_number; //流水编号
    private String back_out_tag;
    private String dispatch_id; //派车单编号
    private String plate; //车牌
    /**
     * An int, so a missing role reads as 0.
     */
    private int user_role_id;
    private String event_details;
    private int id;
    /**
     * An int, so a missing state reads as 0. This class gives no meaning to any particular state
     * value.
     */
    private int state;

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }

    public int getRisk_num() {
        return risk_num;
    }

    public void setRisk_num(int risk_num) {
        this.risk_num = risk_num;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBack_out_tag() {
        return back_out_tag;
    }

    public void setBack_out_tag(String back_out_tag) {
        this.back_out_tag = back_out_tag;
    }

    public String getEvent_details() {
        return event_details;
    }

    public void setEvent_details(String event_details) {
        this.event_details = event_details;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
