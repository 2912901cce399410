/*
 * Serializable record of one agreement: an id, its name, a document address and three integer
 * fields, type, if_required and cancel_notice_state, each with a plain getter and setter.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class CommonContractData implements Serializable{
    /**
     * Fields that are never set keep Java defaults, 0 for the ints and null for the strings, and
     * setters store any value without checks.
     */
    private int id;
    private String agreement_name;
    private String obs_url;
    private int type;
    /**
     * Held as an int, not a boolean, so any value passes.
     */
    private int if_required;
    private int cancel_notice_state;

    public int getCancel_notice_state() {
        return cancel_notice_state;
    }

    public void setCancel_notice_state(int cancel_notice_state) {
        this.cancel_notice_state = cancel_notice_state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getObs_url() {
        return obs_url;
    }

    public void setObs_url(String obs_url) {
        this.obs_url = obs_url;
    }

    public String getAgreement_name() {
        return agreement_name;
    }

    public void setAgreement_name(String agreement_name) {
        this.agreement_name = agreement_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_required() {
        return if_required;
    }

    public void setIf_required(int if_required) {
        this.if_required = if_required;
    }
}
