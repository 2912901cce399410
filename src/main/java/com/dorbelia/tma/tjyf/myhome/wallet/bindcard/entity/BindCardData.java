/*
 * Serializable bean for one bound-card record: twelve string fields and two int fields, each with
 * a plain getter and setter. Nothing is validated or converted; strings stay null until set.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity;

import java.io.Serializable;

public class BindCardData implements Serializable {

    private String acct_id;
    private String bank_name;
    private String check_flag;
    /**
     * The creation date is held as raw text and never parsed here, so any format checks fall to
     * the caller.
     */
    private String created_date;
    private String cust_acct_id;
    private String cust_name;
    /**
     * As a primitive, id reads 0 until it is set and can never be null.
     */
    private int id;
    private String id_code;
    private String id_type;
    private String mobile_phone;
    private String sbank_code;
    /**
     * Like id, state defaults to 0 when never assigned, so an unset value cannot be told apart
     * from a real 0.
     */
    private int state;
    private String third_log_no;
    private String user_id;

    /**
     * Each setter stores the reference it receives and each getter returns it unchanged.
     */
    public String getAcct_id() {
        return acct_id;
    }

    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCheck_flag() {
        return check_flag;
    }

    public void setCheck_flag(String check_flag) {
        this.check_flag = check_flag;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCust_acct_id() {
        return cust_acct_id;
    }

    public void setCust_acct_id(String cust_acct_id) {
        this.cust_acct_id = cust_acct_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getSbank_code() {
        return sbank_code;
    }

    public void setSbank_code(String sbank_code) {
        this.sbank_code = sbank_code;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getThird_log_no() {
        return third_log_no;
    }

    public void setThird_log_no(String third_log_no) {
        this.third_log_no = third_log_no;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
