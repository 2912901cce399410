/*
 * Holds one record with loading and consignee locations, queue counters, state flags, VIP fields
 * and queue-group fields, as a plain Serializable bean whose only behaviour is getter and setter
 * pairs. Each method reads or writes just its own field, so there is no call order to keep and
 * setters may run in any sequence. Some fields start as an empty string or an explicit 0, while
 * the rest start as null or the int default of 0, and that is what a reader sees for anything
 * never set.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

/**
 * Default Java serialization writes each non-transient field by name and type, so renaming or
 * retyping any field here changes the serialized form that other stored or sent copies must match.
 */
public class LineUpListData implements Serializable {

    /**
     * The time and attribute fields start as null, and nothing here parses or checks their text,
     * so any format is kept exactly as given.
     */
    private String add_time;
    private String attribute1;
    private String attribute2;
    private String attribute3;
    private String attribute4;
    private String attribute5;
    private String consignee_city;
    private String consignee_province;
    /**
     * These three names start as an empty string, so a reader that never set them gets "" rather
     * than null; a setter can still store null.
     */
    private String loading_city_name = "";
    private String consignee_city_name = "";
    private String lineState = "";
    /**
     * The count starts at 0, which is also the Java default for an int, so the initializer only
     * makes the starting value explicit.
     */
    private int carnum = 0;
    private String loading_province;
    /**
     * cycle_index, id, queuenum and state have no initializer and start at 0, so an unset value
     * cannot be told apart from a real 0.
     */
    private int cycle_index;
    private int id;
    private String update_time;
    private String loading_city;
    private int queuenum;
    private int state;
    /**
     * mileage is held as text rather than a number, so any arithmetic on it needs the caller to
     * parse it first.
     */
    private String mileage;
    private String plate_state;
    /**
     * vip is an int starting at 0, while vip_fee and vip_quota below are strings that stay null
     * until set.
     */
    private int vip = 0;
    private String vip_fee;
    private String vip_quota;
    /**
     * The queue group, rule and fence identifiers are strings starting as null, unlike the int id
     * above, so they are compared as text and never default to 0.
     */
    private String queue_group_id;
    private String queue_group_state;
    private String group_rule_id;
    private String geo_fence_id;

    public int getIf_cancel() {
        return if_cancel;
    }

    public void setIf_cancel(int if_cancel) {
        this.if_cancel = if_cancel;
    }

    /**
     * Declared after its accessors; field order in the source does not matter to Java, and like
     * if_deviation it starts at 0.
     */
    private int if_cancel = 0;

    public int getIf_deviation() {
        return if_deviation;
    }

    public void setIf_deviation(int if_deviation) {
        this.if_deviation = if_deviation;
    }

    private int if_deviation = 0;

    public String getGroup_rule_name() {
        return group_rule_name;
    }

    public void setGroup_rule_name(String group_rule_name) {
        this.group_rule_name = group_rule_name;
    }

    /**
     * Both name fields start as an empty string, so getGroup_rule_name and getQualification_name
     * return "" until a setter stores something else.
     */
    private String group_rule_name = "";

    public String getQualification_name() {
        return qualification_name;
    }

    public void setQualification_name(String qualification_name) {
        this.qualification_name = qualification_name;
    }

    private String qualification_name = "";

    public String getGeo_fence_id() {
        return geo_fence_id;
    }

    public void setGeo_fence_id(String geo_fence_id) {
        this.geo_fence_id = geo_fence_id;
    }

    public String getGroup_rule_id() {
        return group_rule_id;
    }

    public void setGroup_rule_id(String group_rule_id) {
        this.group_rule_id = group_rule_id;
    }

    public String getQueue_group_state() {
        return queue_group_state;
    }

    public void setQueue_group_state(String queue_group_state) {
        this.queue_group_state = queue_group_state;
    }

    public String getQueue_group_id() {
        return queue_group_id;
    }

    public void setQueue_group_id(String queue_group_id) {
        this.queue_group_id = queue_group_id;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVip_fee() {
        return vip_fee;
    }

    public void setVip_fee(String vip_fee) {
        this.vip_fee = vip_fee;
    }

    public String getVip_quota() {
        return vip_quota;
    }

    public void setVip_quota(String vip_quota) {
        this.vip_quota = vip_quota;
    }

    /**
     * Starts as null; the setter stores the whole text as given without splitting it into separate
     * plate values.
     */
    private String queue_group_plate;//一队多车车牌号

    public String getQueue_group_plate() {
        return queue_group_plate;
    }

    public void setQueue_group_plate(String queue_group_plate) {
        this.queue_group_plate = queue_group_plate;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public String getAttribute3() {
        return attribute3;
    }

    public void setAttribute3(String attribute3) {
        this.attribute3 = attribute3;
    }

    public String getAttribute4() {
        return attribute4;
    }

    public void setAttribute4(String attribute4) {
        this.attribute4 = attribute4;
    }

    public String getAttribute5() {
        return attribute5;
    }

    public void setAttribute5(String attribute5) {
        this.attribute5 = attribute5;
    }

    public void setLoading_city_name(String loading_city_name) {
        this.loading_city_name = loading_city_name;
    }

    public String getLoading_city_name() {
        return loading_city_name;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMileage() {
        return mileage;
    }

    public void setConsignee_province(String consignee_province) {
        this.consignee_province = consignee_province;
    }

    public String getConsignee_province() {
        return consignee_province;
    }

    public void setConsignee_city_name(String consignee_city_name) {
        this.consignee_city_name = consignee_city_name;
    }

    public String getConsignee_city_name() {
        return consignee_city_name;
    }

    public void setLineState(String lineState) {
        this.lineState = lineState;
    }

    public String getLineState() {
        return lineState;
    }

    public void setLoading_province(String loading_province) {
        this.loading_province = loading_province;
    }

    public String getLoading_province() {
        return loading_province;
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

    public void setCycle_index(int cycle_index) {
        this.cycle_index = cycle_index;
    }

    public int getCycle_index() {
        return cycle_index;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setLoading_city(String loading_city) {
        this.loading_city = loading_city;
    }

    public String getLoading_city() {
        return loading_city;
    }

    public void setQueuenum(int queuenum) {
        this.queuenum = queuenum;
    }

    public int getQueuenum() {
        return queuenum;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setConsignee_city(String consignee_city) {
        this.consignee_city = consignee_city;
    }

    public String getConsignee_city() {
        return consignee_city;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public String getPlate_state() {
        return plate_state;
    }

    public void setPlate_state(String plate_state) {
        this.plate_state = plate_state;
    }

    public int getCarnum() {
        return carnum;
    }

    public void setCarnum(int carnum) {
        this.carnum = carnum;
    }

}
