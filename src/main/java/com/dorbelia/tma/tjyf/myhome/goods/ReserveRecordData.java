/*
 * Holds one reservation record as plain fields, with a getter and a setter for each and no other
 * logic. Because the class is Serializable, an instance can be passed between Android components
 * as a Serializable extra in an Intent or Bundle.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import java.io.Serializable;

/**
 * 预约记录
 */
public class ReserveRecordData implements Serializable {

    /**
     * The int fields start at 0 when never set, so a 0 read back cannot be told apart from a value
     * that was never filled in.
     */
    private int id;
    private int line_id;
    /**
     * Only stored and returned; this class gives no meaning to its values and accepts any int.
     */
    private int if_geo_fence;

    /**
     * Kept separately from the text field lineState below, and nothing here keeps the two in step.
     */
    private int state;

    /**
     * Every String field except top_remark starts as null, so callers must handle null for
     * anything that was not set.
     */
    private String geo_fence_name;
    private String geo_fence_id;

    private String plate;//车牌号
    private String operator; //操作人
    private String loading_city_name;//装货地
    private String lineState;// 上/下 线状态
    private String phone;// 手机号

    private int conveyance_id;// 车源id
    /**
     * Timestamps are kept as strings exactly as given; no parsing or format check happens here.
     */
    private String add_time;
    private String allot_time;
    private String update_time;// 更新时间
    private String top_time;
    private String geo_fence_time;


    /**
     * Starts as an empty string, so its getter returns non-null unless null is passed to
     * setTop_remark.
     */
    private String top_remark = "";
    private String consignee_city_name;//目的地
    private String carrier_id;//承运人
    private String order_id;//订单号
    private String carrier_name;//承运人

    public String getTop_remark() {
        return top_remark;
    }

    public void setTop_remark(String top_remark) {
        this.top_remark = top_remark;
    }

    public String getGeo_fence_time() {
        return geo_fence_time;
    }

    public void setGeo_fence_time(String geo_fence_time) {
        this.geo_fence_time = geo_fence_time;
    }

    public String getTop_time() {
        return top_time;
    }

    public void setTop_time(String top_time) {
        this.top_time = top_time;
    }

    public void setGeo_fence_name(String geo_fence_name) {
        this.geo_fence_name = geo_fence_name;
    }

    public String getGeo_fence_name() {
        return geo_fence_name;
    }

    public void setGeo_fence_id(String geo_fence_id) {
        this.geo_fence_id = geo_fence_id;
    }

    public String getGeo_fence_id() {
        return geo_fence_id;
    }

    public void setLoading_city_name(String loading_city_name) {
        this.loading_city_name = loading_city_name;
    }

    public String getLoading_city_name() {
        return loading_city_name;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setAllot_time(String allot_time) {
        this.allot_time = allot_time;
    }

    public String getAllot_time() {
        return allot_time;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setConveyance_id(int conveyance_id) {
        this.conveyance_id = conveyance_id;
    }

    public int getConveyance_id() {
        return conveyance_id;
    }

    public void setConsignee_city_name(String consignee_city_name) {
        this.consignee_city_name = consignee_city_name;
    }

    public String getConsignee_city_name() {
        return consignee_city_name;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The up/down-line status is free text, and the setter stores any string, including null,
     * unchanged.
     */
    public void setLineState(String lineState) {
        this.lineState = lineState;
    }

    public String getLineState() {
        return lineState;
    }

    public void setIf_geo_fence(int if_geo_fence) {
        this.if_geo_fence = if_geo_fence;
    }

    public int getIf_geo_fence() {
        return if_geo_fence;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * No range check is made; any int is stored and returned as given.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    /**
     * Like the other time setters, this stores the string unchanged without converting it.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

}
