/*
 * Holds one factory-line queue entry: the queue id, the driver's id, name and phone, the vehicle
 * plate, the dispatch id and serial number, the goods name, an address and two integer state
 * codes. It only stores values through plain getters and setters, with no validation or derived
 * fields. Implementing Serializable lets a whole entry be written and read through Java
 * serialization.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import java.io.Serializable;

public class FactoryLineData implements Serializable {
    /**
     * Defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int queueId;
    private String address; //地址
    /**
     * The driver's id is kept as a String, not a number, alongside the other identifiers.
     */
    private String driver_user_id;        //车主id
    private String dispatch_id;
    private String plate;
    /**
     * The meaning of each queue_state and diff_state code is not defined here; both default to 0.
     */
    private int queue_state;
    private int diff_state;
    /**
     * Every String field stays null until its setter is called.
     */
    private String driver_phone;
    private String driver_name;
    private String dispatch_serial_number;   //工单号
    private String goods_name;//品名

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getQueueId() {
        return queueId;
    }

    public void setQueueId(int queueId) {
        this.queueId = queueId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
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

    public int getQueue_state() {
        return queue_state;
    }

    public void setQueue_state(int queue_state) {
        this.queue_state = queue_state;
    }

    public int getDiff_state() {
        return diff_state;
    }

    public void setDiff_state(int diff_state) {
        this.diff_state = diff_state;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }
}
