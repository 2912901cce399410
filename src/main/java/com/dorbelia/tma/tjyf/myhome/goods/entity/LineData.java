/*
 * Holds one mutable, serializable record of a phone, plate, carrier id and name, integer ids and
 * codes, two timestamps kept as Strings and a geo-fence pair. Accessors only store or return
 * fields, and no method changes one field because another changed.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

public class LineData implements Serializable {

    private String phone;
    /**
     * line_id, id and conveyance_id are three independent ints, all 0 until set.
     */
    private int line_id;
    private String plate;
    private int state;
    private String carrier_id;
    private int id;
    private int conveyance_id;
    /**
     * update_time is not refreshed by any setter; it changes only when setUpdate_time is called.
     */
    private String update_time;
    private String add_time;
    private int carrier_type;
    private String carrier_name;
    /**
     * if_geo_fence starts at 0, matching its default, while geo_fence_id starts null; the two are
     * set separately, so a flag of 1 can exist with no id stored.
     */
    private int if_geo_fence=0;//判断车辆是否已派(0未派 1已派)
    private String geo_fence_id;

    public String getGeo_fence_id() {
        return geo_fence_id;
    }

    public void setGeo_fence_id(String geo_fence_id) {
        this.geo_fence_id = geo_fence_id;
    }

    public int getIf_geo_fence() {
        return if_geo_fence;
    }

    public void setIf_geo_fence(int if_geo_fence) {
        this.if_geo_fence = if_geo_fence;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setConveyance_id(int conveyance_id) {
        this.conveyance_id = conveyance_id;
    }

    public int getConveyance_id() {
        return conveyance_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    /**
     * carrier_type, like state, is a raw int code stored without any range check.
     */
    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }

    public int getCarrier_type() {
        return carrier_type;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getCarrier_name() {
        return carrier_name;
    }
}
