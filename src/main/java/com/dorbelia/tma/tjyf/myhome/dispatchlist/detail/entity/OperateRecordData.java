/*
 * One entry in an operation history: who acted, when, an operator type, a state, a remark and an
 * agree value. It is a serializable holder whose accessors only read and write fields.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class OperateRecordData implements Serializable {
    private String operator_name;
    /**
     * operator_time is kept as a String, so no date parsing or time-zone handling happens in this
     * class.
     */
    private String operator_time;
    /**
     * operator_type and state are plain ints that default to 0. This class gives no meaning to
     * their values.
     */
    private int operator_type;
    private String remark;
    private int state;
    /**
     * agree is the only field with an initializer. The other Strings start null, so their getters
     * can return null until set.
     */
    private String agree="";

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_time(String operator_time) {
        this.operator_time = operator_time;
    }

    public String getOperator_time() {
        return operator_time;
    }

    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    public int getOperator_type() {
        return operator_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
