/*
 * A serializable record for one dispatch in a to-do list. It holds identifiers, weights, plate,
 * state codes, addresses, payment settings, a separate set of zczy order fields, driver details
 * and safety flags. Every getter returns the stored field and every setter overwrites it, with no
 * checks or derived values. Defaults differ by group: the core identifier, plate, goods and
 * address strings start null, while the zczy, driver and driver_user_id strings start as "". A
 * reader of an unset record therefore sees null for the first group and empty text for the second.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class ToDoDispatchData implements Serializable {

    /**
     * Starts null, like dispatch_id, plate and the other String fields in this block that have no
     * initializer.
     */
    private String serial_number;  // 运单号

    private String dispatch_id;
    /**
     * Both weights are float, which holds about seven significant digits, so a weight such as
     * 12345.678 is stored only approximately. The class keeps dispatched_weight and
     * dispatch_weight independent of each other.
     */
    private float dispatch_weight;
    private float dispatched_weight;
    private String plate;
    /**
     * state and render_state are separate int codes that default to 0; they are stored without any
     * range check.
     */
    private int state;
    private int render_state;
    private String splicing_goods_name;
    private String shipping_id;
    private String shipper_company_id;

    /**
     * These if_ flags are ints rather than booleans and default to 0 when never set.
     */
    private int if_unloading_info;
    private int if_trasport_info;
    /**
     * Each address is split into a total string and a detail string, and all four start null.
     */
    private String start_total_address;
    private String start_total_address_detail;
    private String end_total_address;
    private String end_total_address_detail;

    /**
     * upload_video_state and if_valuable_goods also default to 0 and have no range check.
     */
    private int upload_video_state;
    private int if_valuable_goods;

    /**
     * Defaults to 0, which is neither 1 nor 2, so a record whose payment mode was never set reads
     * as neither prepaid nor payback.
     */
    private int if_prepaid;  // 1预付款  2回款
    /**
     * A float amount starting at 0; like the weights it is binary floating point, so a value such
     * as 0.1 is held only approximately.
     */
    private float oil_card_money = 0;  // 油卡

    /**
     * The zczy fields form a self-contained group: the order flag and all int states default to 0
     * and the strings to "". A record that is not a zczy order therefore carries empty values here
     * rather than nulls.
     */
    private int is_zczy_order = 0;  // 是否zczy订单
    private String zczy_order_id = "";  // zczy订单id
    private int zczy_state;  // zczy申请状态
    private String zczy_remarks = "";  // zczy申请备注
    private int zczy_receipt_check_state;  // zczy回单审核状态
    private String zczy_receipt_check_remarks = "" ;  // zczy回单备注
    private String zczy_plate = "";  // zczy车牌号
    private String zczy_driver_name = "";  // zczy司机名
    private String zczy_driver_phone = "";  // zczy司机电话
    private int zczy_replace_state = 0;  // zczy替换申请状态

    /**
     * Starts as "" rather than null, unlike shipping_id and shipper_company_id.
     */
    private String driver_user_id = "";  // 司机user_id
    /**
     * Because it defaults to 0, an unset record reads as already read under the 0/1 coding given
     * beside it.
     */
    private int freight_safety_notice = 0; // 邯郸货运司机安全须知是否已读  0已读 1未读

    /**
     * Defaults to 2, the on value in its 2/1 coding, so the feature reads as enabled unless a
     * setter changes it.
     */
    private int handan_safety_responsibility_state = 2; // 邯郸安责险   2 开启   1 关闭

    /**
     * driver_name and driver_phone start empty and are kept separately from the zczy_driver_
     * fields.
     */
    private String driver_name = ""; // 正向业务司机
    private String driver_phone = "";

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    /**
     * Returns the raw 0/1 code; there is no boolean helper, so callers must compare the code
     * themselves.
     */
    public int getFreight_safety_notice() {
        return freight_safety_notice;
    }

    public void setFreight_safety_notice(int freight_safety_notice) {
        this.freight_safety_notice = freight_safety_notice;
    }

    public int getHandan_safety_responsibility_state() {
        return handan_safety_responsibility_state;
    }

    public void setHandan_safety_responsibility_state(int handan_safety_responsibility_state) {
        this.handan_safety_responsibility_state = handan_safety_responsibility_state;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public int getIs_zczy_order() {
        return is_zczy_order;
    }

    public void setIs_zczy_order(int is_zczy_order) {
        this.is_zczy_order = is_zczy_order;
    }

    public String getZczy_order_id() {
        return zczy_order_id;
    }

    public void setZczy_order_id(String zczy_order_id) {
        this.zczy_order_id = zczy_order_id;
    }

    public int getZczy_state() {
        return zczy_state;
    }

    public void setZczy_state(int zczy_state) {
        this.zczy_state = zczy_state;
    }

    public String getZczy_remarks() {
        return zczy_remarks;
    }

    public void setZczy_remarks(String zczy_remarks) {
        this.zczy_remarks = zczy_remarks;
    }

    public int getZczy_receipt_check_state() {
        return zczy_receipt_check_state;
    }

    public void setZczy_receipt_check_state(int zczy_receipt_check_state) {
        this.zczy_receipt_check_state = zczy_receipt_check_state;
    }

    public String getZczy_receipt_check_remarks() {
        return zczy_receipt_check_remarks;
    }

    public void setZczy_receipt_check_remarks(String zczy_receipt_check_remarks) {
        this.zczy_receipt_check_remarks = zczy_receipt_check_remarks;
    }

    public String getZczy_plate() {
        return zczy_plate;
    }

    public void setZczy_plate(String zczy_plate) {
        this.zczy_plate = zczy_plate;
    }

    public String getZczy_driver_name() {
        return zczy_driver_name;
    }

    public void setZczy_driver_name(String zczy_driver_name) {
        this.zczy_driver_name = zczy_driver_name;
    }

    public String getZczy_driver_phone() {
        return zczy_driver_phone;
    }

    public void setZczy_driver_phone(String zczy_driver_phone) {
        this.zczy_driver_phone = zczy_driver_phone;
    }

    public int getZczy_replace_state() {
        return zczy_replace_state;
    }

    public void setZczy_replace_state(int zczy_replace_state) {
        this.zczy_replace_state = zczy_replace_state;
    }

    public int getUpload_video_state() {
        return upload_video_state;
    }

    public void setUpload_video_state(int upload_video_state) {
        this.upload_video_state = upload_video_state;
    }

    public int getIf_valuable_goods() {
        return if_valuable_goods;
    }

    public void setIf_valuable_goods(int if_valuable_goods) {
        this.if_valuable_goods = if_valuable_goods;
    }

    public String getEnd_total_address_detail() {
        return end_total_address_detail;
    }

    public void setEnd_total_address_detail(String end_total_address_detail) {
        this.end_total_address_detail = end_total_address_detail;
    }

    public String getStart_total_address_detail() {
        return start_total_address_detail;
    }

    public void setStart_total_address_detail(String start_total_address_detail) {
        this.start_total_address_detail = start_total_address_detail;
    }

    public int getIf_prepaid() {
        return if_prepaid;
    }

    public void setIf_prepaid(int if_prepaid) {
        this.if_prepaid = if_prepaid;
    }

    public float getOil_card_money() {
        return oil_card_money;
    }

    public void setOil_card_money(float oil_card_money) {
        this.oil_card_money = oil_card_money;
    }

    public int getIf_trasport_info() {
        return if_trasport_info;
    }

    public void setIf_trasport_info(int if_trasport_info) {
        this.if_trasport_info = if_trasport_info;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public int getRender_state() {
        return render_state;
    }

    public void setRender_state(int render_state) {
        this.render_state = render_state;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public int getIf_unloading_info() {
        return if_unloading_info;
    }

    public void setIf_unloading_info(int if_unloading_info) {
        this.if_unloading_info = if_unloading_info;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    /**
     * Stores any float, including a negative value or NaN, without comparing it to
     * dispatch_weight.
     */
    public void setDispatched_weight(float dispatched_weight) {
        this.dispatched_weight = dispatched_weight;
    }

    public float getDispatched_weight() {
        return dispatched_weight;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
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

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setDispatch_weight(float dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public float getDispatch_weight() {
        return dispatch_weight;
    }
}
