/*
 * Mutable Serializable holder for orderId, weight, an int if_insurance and reduction_msg_fee, set
 * and read only through plain getters and setters with no checks. No serialVersionUID is declared,
 * so Java derives one from the class shape, and adding, removing or retyping a field stops earlier
 * serialized forms from being read back.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class AssignAllData implements Serializable {

    /**
     * orderId
     */
    private String orderId;
    /**
     * weight
     */
    private String weight;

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


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Prints orderId, weight and reduction_msg_fee in quotes but not if_insurance; a null field
     * shows as orderId='null' and so on.
     */
    @Override
    public String toString() {
        return "AssignAllData{" +
                "orderId='" + orderId + '\'' +
                ", weight='" + weight + '\'' +
                ", reduction_msg_fee='" + reduction_msg_fee + '\'' +
                '}';
    }
}
