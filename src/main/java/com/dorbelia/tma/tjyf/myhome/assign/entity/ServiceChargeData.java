package com.dorbelia.tma.tjyf.myhome.assign.entity;

/**
 * Service charge terms of one order (insurance flag and deductible).
 */
public class ServiceChargeData {
    private String order_id;
    private int if_insurance;
    /**
     * The deductible stays a string, so callers must parse it before doing any arithmetic.
     */
    private String cargo_deductible;

    public String getOrder_id() {
        return order_id;
    }

    public int getIf_insurance() {
        return if_insurance;
    }

    public String getCargo_deductible() {
        return cargo_deductible;
    }
}
