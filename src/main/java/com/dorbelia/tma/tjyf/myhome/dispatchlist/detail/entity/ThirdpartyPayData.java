/*
 * Describes one third-party payment. It holds an order id, an integer payment status and the
 * amount as text, plus the business the payment belongs to, given as a type number, a business
 * number and a type name. It is Serializable so the object can travel whole.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

/**
 * 第三方支付
 */
public class ThirdpartyPayData implements Serializable {
    /**
     * The order id, status and money fields have defaults: an empty id, status 0 and money "0". An
     * untouched instance therefore reads as a zero-amount payment rather than holding nulls.
     */
    private String t_pay_order_id = "";
    private int pay_status = 0;
    private String money = "0";
    /**
     * The business fields have no initializer. business_number and business_type_name are null and
     * business_type is 0 until their setters run. The type and its name are set independently, so
     * nothing here keeps them consistent.
     */
    private int business_type;
    private String business_number;
    private String business_type_name;

    public String getT_pay_order_id() {
        return t_pay_order_id;
    }

    public void setT_pay_order_id(String t_pay_order_id) {
        this.t_pay_order_id = t_pay_order_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getMoney() {
        return money;
    }

    /**
     * money is text, so callers must parse it before doing arithmetic. The setter accepts any
     * string without a check.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }
}
