/*
 * Has the same four string fields as the looked-up payee plus an int id for the saved entry, each
 * with a getter and setter. The setters store values unchecked. id stays 0 until setId is called,
 * so a value of 0 cannot tell an unset id from a real 0.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.transfer.entity;

/**
 * A saved transfer payee.
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class TransferCommonLinkManData {
    private int id;
    private String real_name;
    private String phone;
    private String pay_account_number;
    private String user_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPay_account_number() {
        return pay_account_number;
    }

    public void setPay_account_number(String pay_account_number) {
        this.pay_account_number = pay_account_number;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
