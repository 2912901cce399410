/*
 * Carries a route's mileage and its start and end addresses as a Serializable value with plain
 * getters and setters.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import java.io.Serializable;

public class ContractApplyAddressData implements Serializable {
    private float mileage;//里程数
    /**
     * Both addresses start as empty strings, not null, so a new instance's getters return non-null
     * values until a setter stores null.
     */
    private String start_total_address="";//始发地
    private String end_total_address="";//目的地

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }
}
