/*
 * Holds the fields of an owner confirmation as a serializable record with plain getters and
 * setters. Every String field starts as an empty string and check_state starts at 0, so a fresh
 * instance returns no nulls until a setter stores one. The setters pass values through without
 * checks.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import java.io.Serializable;

public class OwnerConfirmData implements Serializable {
    private String user_role_type = "";//角色
    private String msg = "";
    private String notPlate = "";
    private String owner_card = "";//业户卡号
    private String user_id = "";//用户id
    private String phone = "";//手机号
    /**
     * 0 is both the default and a storable value, so an unset state reads the same as a stored 0.
     */
    private int check_state = 0;//认证状态
    private String name = "";
    /**
     * Kept as a String like the id in DispatchOrderData; nothing in this class links the two.
     */
    private String dispatch_id = "";

    public String getUser_role_type() {
        return user_role_type;
    }

    public void setUser_role_type(String user_role_type) {
        this.user_role_type = user_role_type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNotPlate() {
        return notPlate;
    }

    public void setNotPlate(String notPlate) {
        this.notPlate = notPlate;
    }

    public String getOwner_card() {
        return owner_card;
    }

    public void setOwner_card(String owner_card) {
        this.owner_card = owner_card;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCheck_state() {
        return check_state;
    }

    public void setCheck_state(int check_state) {
        this.check_state = check_state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    /**
     * Stores the value as given; passing null replaces the empty-string default.
     */
    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }
}
