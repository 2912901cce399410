/*
 * Holds one bank card record as plain fields, each with a getter and setter, plus a toString that
 * prints them in one line. It implements Serializable, so an instance can be written out whole by
 * Java serialization as long as every field value it holds is serializable.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity;

import java.io.Serializable;

public class NewCardData implements Serializable {

    /**
     * acct_id, bank_name and cust_name start as empty strings, so a fresh record returns non-null
     * text for them, while every other String field starts as null.
     */
    private String acct_id="";
    private String bank_code;
    private String bank_name="";
    private String check_flag;
    private String created_by;
    /**
     * Typed as Object, so callers must check the runtime type before using it. Serializing the
     * record fails unless the stored value is null or itself Serializable, and the same holds for
     * last_update_date.
     */
    private Object created_date;
    private String cust_acct_id;
    private String cust_name="";
    /**
     * Primitive, so an unset id reads as 0 rather than null; state, if_default and if_async_gd
     * behave the same way.
     */
    private int id;
    private String id_code;
    private String id_type;
    private String last_update_by;
    private Object last_update_date;
    private String mobile_phone;
    private String sbank_code;
    private int state;
    private String third_log_no;
    private String user_id;

    private int if_default;  //是否默认

    private int if_async_gd;

    public int getIf_default() {
        return if_default;
    }

    public void setIf_default(int if_default) {
        this.if_default = if_default;
    }

    public int getIf_async_gd() {
        return if_async_gd;
    }

    public void setIf_async_gd(int if_async_gd) {
        this.if_async_gd = if_async_gd;
    }

    public String getAcct_id() {
        return acct_id;
    }

    /**
     * Setters store the given reference unchanged, so setAcct_id(null) makes getAcct_id return
     * null even though the field began non-null.
     */
    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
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

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * Returns the stored object as it is, with no conversion to a date type.
     */
    public Object getCreated_date() {
        return created_date;
    }

    public void setCreated_date(Object created_date) {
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

    public String getLast_update_by() {
        return last_update_by;
    }

    public void setLast_update_by(String last_update_by) {
        this.last_update_by = last_update_by;
    }

    public Object getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(Object last_update_date) {
        this.last_update_date = last_update_date;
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

    @Override
    public String toString() {
        // Built by string concatenation, so null fields print as the word null and the two Object
        // dates print through their own toString. String fields are wrapped in single quotes,
        // while id, state and the dates are not. if_default and if_async_gd are left out, so two
        // records that differ only in those two values print the same text.
        return "NewCardData{" +
                "acct_id='" + acct_id + '\'' +
                ", bank_code='" + bank_code + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", check_flag='" + check_flag + '\'' +
                ", created_by='" + created_by + '\'' +
                ", created_date=" + created_date +
                ", cust_acct_id='" + cust_acct_id + '\'' +
                ", cust_name='" + cust_name + '\'' +
                ", id=" + id +
                ", id_code='" + id_code + '\'' +
                ", id_type='" + id_type + '\'' +
                ", last_update_by='" + last_update_by + '\'' +
                ", last_update_date=" + last_update_date +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", sbank_code='" + sbank_code + '\'' +
                ", state=" + state +
                ", third_log_no='" + third_log_no + '\'' +
                ", user_id='" + user_id + '\'' +
                '}';
    }
}
