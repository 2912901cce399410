/*
 * Holds one platform trading record as ten text fields plus an int id, with a getter and a setter
 * for each field and a toString that prints all eleven values. It has no logic of its own: values
 * go in through the setters and come out unchanged through the getters. Any parsing or checking of
 * amounts, dates or states happens wherever the record is read. Because it implements
 * Serializable, it can be written out with standard Java serialization.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail.entity;

import java.io.Serializable;

public class PlatformTradingData implements Serializable {
    /**
     * The amount is kept as a String and never parsed here, so its number format is whatever the
     * setter received; it stays null until set.
     */
    private String amount;
    /**
     * The id is the only numeric field and reads 0 until setId is called, so an unset record and
     * an id of 0 look the same.
     */
    private int id;
    /**
     * The accessors keep the underscores of the field names, as in getPay_submit_date, so any
     * lookup of properties by name must use those exact spellings.
     */
    private String pay_submit_date;
    private String transaction_type;
    private String incustname;
    private String state;
    private String third_log_no;
    private String pay_action;
    private String pay_action_name;
    private String outcustname;
    private String transaction_id;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPay_submit_date() {
        return pay_submit_date;
    }

    public void setPay_submit_date(String pay_submit_date) {
        this.pay_submit_date = pay_submit_date;
    }

    public String getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(String transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getIncustname() {
        return incustname;
    }

    public void setIncustname(String incustname) {
        this.incustname = incustname;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getThird_log_no() {
        return third_log_no;
    }

    public void setThird_log_no(String third_log_no) {
        this.third_log_no = third_log_no;
    }

    public String getPay_action() {
        return pay_action;
    }

    public void setPay_action(String pay_action) {
        this.pay_action = pay_action;
    }

    public String getPay_action_name() {
        return pay_action_name;
    }

    public void setPay_action_name(String pay_action_name) {
        this.pay_action_name = pay_action_name;
    }

    public String getOutcustname() {
        return outcustname;
    }

    public void setOutcustname(String outcustname) {
        this.outcustname = outcustname;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Prints every field and quotes the text ones; a null text field prints as null inside the
     * quotes, because string concatenation turns null into "null".
     */
    @Override
    public String toString() {
        return "PlatformTradingData{" +
                "amount='" + amount + '\'' +
                ", id=" + id +
                ", pay_submit_date='" + pay_submit_date + '\'' +
                ", transaction_type='" + transaction_type + '\'' +
                ", incustname='" + incustname + '\'' +
                ", state='" + state + '\'' +
                ", third_log_no='" + third_log_no + '\'' +
                ", pay_action='" + pay_action + '\'' +
                ", pay_action_name='" + pay_action_name + '\'' +
                ", outcustname='" + outcustname + '\'' +
                ", transaction_id='" + transaction_id + '\'' +
                '}';
    }
}
