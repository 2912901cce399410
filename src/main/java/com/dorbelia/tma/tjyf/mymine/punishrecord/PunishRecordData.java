/*
 * Holds one punish record as the list screen receives it: the list screen builds instances from
 * the "rows" array of a server reply through JsonUtil.getListBean with this class, then keeps them
 * in its list. The class is a plain mutable holder with no logic. Each field has one setter that
 * stores the value and one getter that returns it. The snake_case names are kept as they stand,
 * and renaming a field or accessor may change how a row maps onto it.
 */
package com.dorbelia.tma.tjyf.mymine.punishrecord;

/**
 * There is no explicit constructor, so a new instance starts with null strings, zero ints and 0.0
 * money until the setters or the mapping call fill them; a key absent from a row therefore reads
 * back as null or 0, not as an error.
 */
public class PunishRecordData {

    private String dispatch_serial_number;
    /**
     * pay_state is an int while payee_state is a String, so the two states cannot be compared or
     * stored the same way.
     */
    private int pay_state;
    private String punish_user_name;
    private String operator_id;
    private String punish_user_id;
    private String additional;
    private String last_operator_id;
    /**
     * All time values are held as raw strings; nothing here parses them, so comparing two of them
     * compares text, not instants.
     */
    private String update_time;
    private String punish_serial_number;
    private String additional_name;
    private String payee_state;
    /**
     * business_type, state, sort_date, if_deadline_time and payment_type are plain ints with no
     * range checks; an unset one reads as 0.
     */
    private int business_type;
    private String deadline_time;
    private String id;
    private int state;
    private int sort_date;
    private String pay_order_id;
    /**
     * if_deadline_time is kept apart from deadline_time, and nothing in this class keeps the two
     * consistent.
     */
    private int if_deadline_time;
    private String pay_time;
    private String operator_name;
    private int payment_type;
    /**
     * money is a binary double, so a value such as 0.1 is not exact; adding many records can drift
     * in the last digits, so format the value before showing it.
     */
    private double money;
    private String punish_remarks;
    private String last_operator_name;
    /**
     * add_time is the column the list screen asks the server to sort by, newest first.
     */
    private String add_time;
    private String remarks;

    /**
     * Setters store the argument without checks, so null strings and any int, including negatives,
     * are accepted as given.
     */
    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public void setPunish_user_name(String punish_user_name) {
        this.punish_user_name = punish_user_name;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public void setPunish_user_id(String punish_user_id) {
        this.punish_user_id = punish_user_id;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setLast_operator_id(String last_operator_id) {
        this.last_operator_id = last_operator_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setPunish_serial_number(String punish_serial_number) {
        this.punish_serial_number = punish_serial_number;
    }

    public void setAdditional_name(String additional_name) {
        this.additional_name = additional_name;
    }

    public void setPayee_state(String payee_state) {
        this.payee_state = payee_state;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setDeadline_time(String deadline_time) {
        this.deadline_time = deadline_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSort_date(int sort_date) {
        this.sort_date = sort_date;
    }

    public void setPay_order_id(String pay_order_id) {
        this.pay_order_id = pay_order_id;
    }

    public void setIf_deadline_time(int if_deadline_time) {
        this.if_deadline_time = if_deadline_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPunish_remarks(String punish_remarks) {
        this.punish_remarks = punish_remarks;
    }

    public void setLast_operator_name(String last_operator_name) {
        this.last_operator_name = last_operator_name;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Getters return the stored value directly; strings are immutable, so callers cannot change
     * the record through them.
     */
    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public int getPay_state() {
        return pay_state;
    }

    public String getPunish_user_name() {
        return punish_user_name;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public String getPunish_user_id() {
        return punish_user_id;
    }

    public String getAdditional() {
        return additional;
    }

    public String getLast_operator_id() {
        return last_operator_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getPunish_serial_number() {
        return punish_serial_number;
    }

    public String getAdditional_name() {
        return additional_name;
    }

    public String getPayee_state() {
        return payee_state;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public String getDeadline_time() {
        return deadline_time;
    }

    public String getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getSort_date() {
        return sort_date;
    }

    public String getPay_order_id() {
        return pay_order_id;
    }

    public int getIf_deadline_time() {
        return if_deadline_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public double getMoney() {
        return money;
    }

    public String getPunish_remarks() {
        return punish_remarks;
    }

    public String getLast_operator_name() {
        return last_operator_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getRemarks() {
        return remarks;
    }
}
