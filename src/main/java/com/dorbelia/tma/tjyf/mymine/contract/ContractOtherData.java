/*
 * Holds one contract entry as a serializable bean of private fields with plain getters and setters
 * that store and return values unchanged, with no checks or derived values. Unset ints read 0 and
 * unset strings read null, except the two expiration time strings, which start empty.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field set alters the computed one.
 * Instances serialized before such a change then cannot be read back.
 */
public class ContractOtherData implements Serializable {
    private String contract_number;
    private String type_name;
    private String add_time;
    private int confirm_state;
    private String contract_url;
    private String annex_name;
    private String annex;
    /**
     * An int here, unlike the String id in ContractData, and reads 0 when never set.
     */
    private int id;
    private String template_url;
    private int state;
    /**
     * Held as int rather than boolean, so any integer is accepted, and an unset instance reads 0.
     */
    private int if_return;
    private String sign_time;
    private int sign_type;
    /**
     * Stored independently of the two expiration time strings; setting it neither fills nor clears
     * them.
     */
    private int expiration_type;
    /**
     * Both start as "" rather than null, so their getters return a non-null string until set. An
     * unset value is therefore found with isEmpty() rather than a null check, though a setter call
     * with null still stores null.
     */
    private String expiration_start_time = "";
    private String expiration_end_time = "";
    private int limit_dispatch;

    public int getLimit_dispatch() {
        return limit_dispatch;
    }

    public void setLimit_dispatch(int limit_dispatch) {
        this.limit_dispatch = limit_dispatch;
    }

    public String getExpiration_start_time() {
        return expiration_start_time;
    }

    public void setExpiration_start_time(String expiration_start_time) {
        this.expiration_start_time = expiration_start_time;
    }

    public String getExpiration_end_time() {
        return expiration_end_time;
    }

    public void setExpiration_end_time(String expiration_end_time) {
        this.expiration_end_time = expiration_end_time;
    }

    public int getExpiration_type() {
        return expiration_type;
    }

    public void setExpiration_type(int expiration_type) {
        this.expiration_type = expiration_type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getContract_number() {
        return contract_number;
    }

    public void setContract_number(String contract_number) {
        this.contract_number = contract_number;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public int getConfirm_state() {
        return confirm_state;
    }

    public void setConfirm_state(int confirm_state) {
        this.confirm_state = confirm_state;
    }

    public String getContract_url() {
        return contract_url;
    }

    public void setContract_url(String contract_url) {
        this.contract_url = contract_url;
    }

    public String getAnnex_name() {
        return annex_name;
    }

    public void setAnnex_name(String annex_name) {
        this.annex_name = annex_name;
    }
    public String getAnnex() {
        return annex;
    }

    public void setAnnex(String annex) {
        this.annex = annex;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public void setTemplate_url(String template_url) {
        this.template_url = template_url;
    }

    public int getIf_return() {
        return if_return;
    }

    public void setIf_return(int if_return) {
        this.if_return = if_return;
    }

    public int getSign_type() {
        return sign_type;
    }

    public void setSign_type(int sign_type) {
        this.sign_type = sign_type;
    }
}
