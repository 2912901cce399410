/*
 * Mutable Serializable holder for orderId, reduction_msg_fee and three int values, if_insurance,
 * release_type and if_invoice, each set and read through a plain getter and setter. Unlike
 * AssignAllData, which shares orderId, if_insurance and reduction_msg_fee, it has no weight and no
 * toString.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class SpellJudgeData implements Serializable {

    private String orderId;

    public int getIf_insurance() {
        return if_insurance;
    }

    public void setIf_insurance(int if_insurance) {
        this.if_insurance = if_insurance;
    }

    private int if_insurance;



    public String getReduction_msg_fee() {
        return reduction_msg_fee;
    }

    public void setReduction_msg_fee(String reduction_msg_fee) {
        this.reduction_msg_fee = reduction_msg_fee;
    }

    private String reduction_msg_fee;

    public int getRelease_type() {
        return release_type;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    /**
     * release_type and if_invoice default to 0, so an unset value reads as 0.
     */
    private int release_type;

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    private int if_invoice;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
