/*
 * Serializable holder for one vehicle blacklist record, made only of plain getters and setters
 * with no validation or defaults beyond Java's. The snake_case field names carry over unchanged
 * into the accessor names. No serialVersionUID is declared, so adding or removing a field changes
 * the computed one, and instances serialized before the change will not deserialize after it.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import java.io.Serializable;

public class BlackCarData implements Serializable {
    private String driver_name;

    /**
     * Kept as a raw String; this class never parses or formats the time.
     */
    private String create_time; //黑名单创建时间
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real count of zero.
     */
    private int risk_num; //风险次数
    private String back_out_tag;
    private String contacts_name; //联系人
    /**
     * A String, so leading zeros or letters in the number are kept as given.
     */
    private String dispatch_id; //派车单编号
    private String plate; //车牌
    private String serial_number;
    private String event_details;
    /**
     * Also an int defaulting to 0, so a record whose id was never set reports id 0.
     */
    private int id;

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getRisk_num() {
        return risk_num;
    }

    public void setRisk_num(int risk_num) {
        this.risk_num = risk_num;
    }

    public String getBack_out_tag() {
        return back_out_tag;
    }

    public void setBack_out_tag(String back_out_tag) {
        this.back_out_tag = back_out_tag;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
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
}
