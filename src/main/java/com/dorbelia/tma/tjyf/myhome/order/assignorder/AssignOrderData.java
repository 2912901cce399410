/*
 * Serializable record of one assignment on an order, holding who added or cancelled it, its
 * counts, state, times and version. Every field is private with a plain getter and setter, and
 * nothing checks or derives values: strings start null and ints start at 0 until set. Its order_id
 * and issue_num names match the extra key and the form field that AddAssignOrderActivity uses,
 * though that activity does not reference this class.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be put into an Intent or Bundle as one object; every
 * field is a String or an int.
 */
public class AssignOrderData implements Serializable {

    private String add_operator_company_name;
    private String releaseScope;
    private String add_operator_id;
    private String serial_number;
    /**
     * version, state and id are stored as given; no code here compares or increments them.
     */
    private int version;
    private String finish_time;
    private String add_operator_company_id;
    private String add_operator_name;
    /**
     * unDispatchNum, finish_num and issue_num are independent ints with no relation kept between
     * them, e.g. setting finish_num 8 and issue_num 5 is accepted.
     */
    private int unDispatchNum;
    private int state;
    private int id;
    private int finish_num;
    private String order_id;
    private String add_time;
    private String cancel_operator_name;
    private String cancel_operator_id;
    private int issue_num;


    public String getCancel_operator_id() {
        return cancel_operator_id;
    }

    public void setCancel_operator_id(String cancel_operator_id) {
        this.cancel_operator_id = cancel_operator_id;
    }

    public String getAdd_operator_company_name() {
        return add_operator_company_name;
    }

    public void setAdd_operator_company_name(String add_operator_company_name) {
        this.add_operator_company_name = add_operator_company_name;
    }

    public String getCancel_operator_name() {
        return cancel_operator_name;
    }

    public void setCancel_operator_name(String cancel_operator_name) {
        this.cancel_operator_name = cancel_operator_name;
    }

    public String getReleaseScope() {
        return releaseScope;
    }

    public void setReleaseScope(String releaseScope) {
        this.releaseScope = releaseScope;
    }

    public int getIssue_num() {
        return issue_num;
    }

    /**
     * Accepts any int, including zero or a negative value, with no check.
     */
    public void setIssue_num(int issue_num) {
        this.issue_num = issue_num;
    }

    public String getAdd_operator_id() {
        return add_operator_id;
    }

    public void setAdd_operator_id(String add_operator_id) {
        this.add_operator_id = add_operator_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getAdd_operator_company_id() {
        return add_operator_company_id;
    }

    public void setAdd_operator_company_id(String add_operator_company_id) {
        this.add_operator_company_id = add_operator_company_id;
    }

    public String getAdd_operator_name() {
        return add_operator_name;
    }

    public void setAdd_operator_name(String add_operator_name) {
        this.add_operator_name = add_operator_name;
    }

    public int getUnDispatchNum() {
        return unDispatchNum;
    }

    public void setUnDispatchNum(int unDispatchNum) {
        this.unDispatchNum = unDispatchNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the raw int last set, or 0 if none was set; no state values are defined here.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getFinish_num() {
        return finish_num;
    }

    public void setFinish_num(int finish_num) {
        this.finish_num = finish_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
