/*
 * Holds one supplement record as a mutable bean. It keeps who added or cancelled the record and
 * the reasons, its times, shipping and handling identifiers, operator and driver contact details,
 * numeric state, type and flag fields, and a list of OmsSupplementLineListBean entries. Objects
 * come from the implicit no-arg constructor and are filled field by field through setters, so each
 * value is null, 0 or, for three display strings, empty until set. Because the class is
 * Serializable, a whole instance, including its line list, can be written with Java object streams
 * as long as every object it holds is serializable too.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments.entity;

import java.io.Serializable;
import java.util.List;

public class ReplenishmentData implements Serializable {

    /**
     * add_operator and cancellation_operator each sit beside a separate _name field. Each pair is
     * set on its own, and nothing here keeps the two values consistent.
     */
    private String add_operator;
    private String add_operator_name;
    private String add_reason;
    /**
     * add_time, apply_time and end_time are kept as Strings, and no parsing or format check
     * happens in this class.
     */
    private String add_time;
    private String apply_time;
    private String cancellation_operator;
    private String cancellation_operator_name;
    private String cancellation_reason;
    private String end_time;
    private String handle_shipping_id;
    private String handle_shipping_serial_number;
    /**
     * Typed Object instead of String, so any value can be stored. Serializing the record throws
     * NotSerializableException if the stored object is not serializable. toString prints this
     * value through its own toString, without quotes.
     */
    private Object handle_time;
    private int id;
    /**
     * if_line, if_model and if_overtime are int flags, not booleans, and default to 0. No values
     * are checked here.
     */
    private int if_line;
    private int if_model;
    private int if_overtime;
    private String operator;
    private String operator_name;
    private String operator_phone;
    private String remark;
    private String shipping_id;
    private String shipping_serial_number;
    /**
     * state, time_state and type are plain ints with no range enforced in this class. A fresh
     * instance reports 0 for each.
     */
    private int state;
    private String supplement_driver;
    /**
     * supplement_driver_id and supplement_target_id are Strings while id is an int, so the two
     * String ids must be compared as text with equals, not with ==.
     */
    private String supplement_driver_id;
    private String supplement_driver_phone;
    /**
     * An int count that starts at 0. The setter accepts any value, negatives included.
     */
    private int supplement_number;
    private String supplement_plate;
    private String supplement_target;
    private String supplement_target_id;
    private String supplement_serial_number;
    private int time_state;
    private int type;


    /**
     * The other String fields start null, but dispatch_number, finish_time and end_time_display
     * start as "". An instance never filled by a setter therefore returns empty text rather than
     * null for these three, though a setter can still store null.
     */
    private String dispatch_number = "";

    private String finish_time = "";

    private String end_time_display = "";

    /**
     * end_time_display is a separate field from end_time. Nothing here derives one from the other,
     * so both must be set on their own.
     */
    public String getEnd_time_display() {
        return end_time_display;
    }

    public void setEnd_time_display(String end_time_display) {
        this.end_time_display = end_time_display;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getDispatch_number() {
        return dispatch_number;
    }

    public void setDispatch_number(String dispatch_number) {
        this.dispatch_number = dispatch_number;
    }


    public String getSupplement_serial_number() {
        return supplement_serial_number;
    }

    public void setSupplement_serial_number(String supplement_serial_number) {
        this.supplement_serial_number = supplement_serial_number;
    }

    /**
     * Declared among the methods, but it is an ordinary field. It stays null until
     * setOmsSupplementLineList is called, so code that iterates it must handle null.
     */
    private List<OmsSupplementLineListBean> omsSupplementLineList;


    public String getAdd_operator() {
        return add_operator;
    }

    public void setAdd_operator(String add_operator) {
        this.add_operator = add_operator;
    }

    public String getAdd_operator_name() {
        return add_operator_name;
    }

    public void setAdd_operator_name(String add_operator_name) {
        this.add_operator_name = add_operator_name;
    }

    public String getAdd_reason() {
        return add_reason;
    }

    public void setAdd_reason(String add_reason) {
        this.add_reason = add_reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getCancellation_operator() {
        return cancellation_operator;
    }

    public void setCancellation_operator(String cancellation_operator) {
        this.cancellation_operator = cancellation_operator;
    }

    public String getCancellation_operator_name() {
        return cancellation_operator_name;
    }

    public void setCancellation_operator_name(String cancellation_operator_name) {
        this.cancellation_operator_name = cancellation_operator_name;
    }

    public String getCancellation_reason() {
        return cancellation_reason;
    }

    public void setCancellation_reason(String cancellation_reason) {
        this.cancellation_reason = cancellation_reason;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getHandle_shipping_id() {
        return handle_shipping_id;
    }

    public void setHandle_shipping_id(String handle_shipping_id) {
        this.handle_shipping_id = handle_shipping_id;
    }

    public String getHandle_shipping_serial_number() {
        return handle_shipping_serial_number;
    }

    public void setHandle_shipping_serial_number(String handle_shipping_serial_number) {
        this.handle_shipping_serial_number = handle_shipping_serial_number;
    }

    /**
     * Returns the raw Object, so callers cast it to the type that was stored through
     * setHandle_time.
     */
    public Object getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(Object handle_time) {
        this.handle_time = handle_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_line() {
        return if_line;
    }

    public void setIf_line(int if_line) {
        this.if_line = if_line;
    }

    public int getIf_model() {
        return if_model;
    }

    public void setIf_model(int if_model) {
        this.if_model = if_model;
    }

    public int getIf_overtime() {
        return if_overtime;
    }

    public void setIf_overtime(int if_overtime) {
        this.if_overtime = if_overtime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_phone() {
        return operator_phone;
    }

    public void setOperator_phone(String operator_phone) {
        this.operator_phone = operator_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_serial_number() {
        return shipping_serial_number;
    }

    public void setShipping_serial_number(String shipping_serial_number) {
        this.shipping_serial_number = shipping_serial_number;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSupplement_driver() {
        return supplement_driver;
    }

    public void setSupplement_driver(String supplement_driver) {
        this.supplement_driver = supplement_driver;
    }

    public String getSupplement_driver_id() {
        return supplement_driver_id;
    }

    public void setSupplement_driver_id(String supplement_driver_id) {
        this.supplement_driver_id = supplement_driver_id;
    }

    public String getSupplement_driver_phone() {
        return supplement_driver_phone;
    }

    public void setSupplement_driver_phone(String supplement_driver_phone) {
        this.supplement_driver_phone = supplement_driver_phone;
    }

    public int getSupplement_number() {
        return supplement_number;
    }

    public void setSupplement_number(int supplement_number) {
        this.supplement_number = supplement_number;
    }

    public String getSupplement_plate() {
        return supplement_plate;
    }

    public void setSupplement_plate(String supplement_plate) {
        this.supplement_plate = supplement_plate;
    }

    public String getSupplement_target() {
        return supplement_target;
    }

    public void setSupplement_target(String supplement_target) {
        this.supplement_target = supplement_target;
    }

    public String getSupplement_target_id() {
        return supplement_target_id;
    }

    public void setSupplement_target_id(String supplement_target_id) {
        this.supplement_target_id = supplement_target_id;
    }

    public int getTime_state() {
        return time_state;
    }

    public void setTime_state(int time_state) {
        this.time_state = time_state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this record.
     */
    public List<OmsSupplementLineListBean> getOmsSupplementLineList() {
        return omsSupplementLineList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Null is accepted.
     */
    public void setOmsSupplementLineList(List<OmsSupplementLineListBean> omsSupplementLineList) {
        this.omsSupplementLineList = omsSupplementLineList;
    }


    /**
     * Builds one line from the declared fields in declaration order, leaving out dispatch_number,
     * finish_time and end_time_display. String fields are wrapped in single quotes, while the
     * ints, handle_time and the list are not. A null String prints as 'null' through string
     * concatenation, so id 7, state 2 and a null remark give "..., id=7, ..., remark='null', ...,
     * state=2, ...". The list is printed through its own toString, and each
     * OmsSupplementLineListBean in it appears as its default Object text.
     */
    @Override
    public String toString() {
        return "ReplenishmentData{" +
                "add_operator='" + add_operator + '\'' +
                ", add_operator_name='" + add_operator_name + '\'' +
                ", add_reason='" + add_reason + '\'' +
                ", add_time='" + add_time + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", cancellation_operator='" + cancellation_operator + '\'' +
                ", cancellation_operator_name='" + cancellation_operator_name + '\'' +
                ", cancellation_reason='" + cancellation_reason + '\'' +
                ", end_time='" + end_time + '\'' +
                ", handle_shipping_id='" + handle_shipping_id + '\'' +
                ", handle_shipping_serial_number='" + handle_shipping_serial_number + '\'' +
                ", handle_time=" + handle_time +
                ", id=" + id +
                ", if_line=" + if_line +
                ", if_model=" + if_model +
                ", if_overtime=" + if_overtime +
                ", operator='" + operator + '\'' +
                ", operator_name='" + operator_name + '\'' +
                ", operator_phone='" + operator_phone + '\'' +
                ", remark='" + remark + '\'' +
                ", shipping_id='" + shipping_id + '\'' +
                ", shipping_serial_number='" + shipping_serial_number + '\'' +
                ", state=" + state +
                ", supplement_driver='" + supplement_driver + '\'' +
                ", supplement_driver_id='" + supplement_driver_id + '\'' +
                ", supplement_driver_phone='" + supplement_driver_phone + '\'' +
                ", supplement_number=" + supplement_number +
                ", supplement_plate='" + supplement_plate + '\'' +
                ", supplement_target='" + supplement_target + '\'' +
                ", supplement_target_id='" + supplement_target_id + '\'' +
                ", supplement_serial_number='" + supplement_serial_number + '\'' +
                ", time_state=" + time_state +
                ", type=" + type +
                ", omsSupplementLineList=" + omsSupplementLineList +
                '}';
    }
}
