/*
 * Holds one payment record as a flat serializable bean of eighteen string and integer fields. Each
 * setter stores the value as given and each getter returns it unchanged, with no validation,
 * parsing or conversion. No accessor reads another field, so setters may be called in any order
 * and any subset may stay unset.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import java.io.Serializable;

/**
 * Default Java serialization writes these fields by name and type, so renaming or retyping a field
 * breaks reading instances that were serialized before the change.
 */
public class PayRecordNewData implements Serializable {
    /**
     * Time values are kept as the strings supplied; nothing here parses or checks their format, so
     * any comparison or sorting is up to the caller.
     */
    private String add_time;
    private String alipay_logon_id;
    private String carrier_company_id;
    private String carrier_operator;
    private String carrier_operator_name;
    private String id;
    /**
     * The amount is held as a String, so a caller doing arithmetic must parse it first; it is null
     * when never set.
     */
    private String money;
    private String out_data;
    private String out_trade_no;
    /**
     * The int fields start at 0 when their setter never runs, so a stored 0 cannot be told apart
     * from an unset value; the String fields start as null instead.
     */
    private int pay_method;
    private int pay_status;
    private String pay_time;
    private String trade_no;
    private String trade_remark;
    private String trade_type;
    /**
     * The numeric code and the String trade_type are set independently, and nothing here keeps the
     * two consistent with each other.
     */
    private int trade_type_code;
    private String update_time;
    private String wx_open_id;
    /**
     * The setters accept null for String fields and store it as is, so getters can return null
     * even after a setter was called.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }

    public void setAlipay_logon_id(String alipay_logon_id) {
        this.alipay_logon_id = alipay_logon_id;
    }
    public String getAlipay_logon_id() {
        return alipay_logon_id;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }
    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_operator(String carrier_operator) {
        this.carrier_operator = carrier_operator;
    }
    public String getCarrier_operator() {
        return carrier_operator;
    }

    public void setCarrier_operator_name(String carrier_operator_name) {
        this.carrier_operator_name = carrier_operator_name;
    }
    public String getCarrier_operator_name() {
        return carrier_operator_name;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
    public String getMoney() {
        return money;
    }

    public void setOut_data(String out_data) {
        this.out_data = out_data;
    }
    public String getOut_data() {
        return out_data;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }
    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setPay_method(int pay_method) {
        this.pay_method = pay_method;
    }
    public int getPay_method() {
        return pay_method;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
    public String getPay_time() {
        return pay_time;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_remark(String trade_remark) {
        this.trade_remark = trade_remark;
    }
    public String getTrade_remark() {
        return trade_remark;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type_code(int trade_type_code) {
        this.trade_type_code = trade_type_code;
    }
    public int getTrade_type_code() {
        return trade_type_code;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
    public String getUpdate_time() {
        return update_time;
    }

    public void setWx_open_id(String wx_open_id) {
        this.wx_open_id = wx_open_id;
    }
    public String getWx_open_id() {
        return wx_open_id;
    }
}
