/*
 * Holds one set of freight and fee amounts, plus an id, a state and a valuation method, in a plain
 * mutable bean. Each getter and setter reads or writes its matching field directly, with no checks
 * or conversion. Most amounts are float, but residue_freight, id, state and valuation_method are
 * strings, so any arithmetic on residue_freight needs parsing by the caller first. Implementing
 * Serializable lets the whole object pass through Java serialization as long as every field type
 * stays serializable.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity;

import java.io.Serializable;

/**
 * Fields never set keep the Java defaults: 0.0 for each float and null for each String.
 */
public class NewDetailSingleData implements Serializable {
    /**
     * Amounts are float, which has a 24-bit significand, so not every whole number above 16777216
     * is exact; 16777217, for example, is stored as 16777216, and decimal fractions are rounded to
     * the nearest binary value.
     */
    private float actual_carrier_amount;
    private float hand_fee;
    private float service_fee_amount;
    private float personal_tax_fee;
    private float msg_fee;
    private float service_fee;
    private float odcp_price;
    private float mileage_service_fee;
    private float oil_card_amount;
    private float subsidized_freight;
    private float total_freight;
    private float prepaid_freight;
    private float price;
    /**
     * Unlike the other amounts this is a String, so it can be null or non-numeric and is never
     * rounded the way a float would be.
     */
    private String residue_freight;

    private String id;
    private String state;

    private String valuation_method;

    /**
     * The explicit 0 equals the float default, so an object whose setter is never called still
     * reports zero here.
     */
    private float logistics_service_fee=0;

    public float getLogistics_service_fee() {
        return logistics_service_fee;
    }

    public void setLogistics_service_fee(float logistics_service_fee) {
        this.logistics_service_fee = logistics_service_fee;
    }

    /**
     * Returns the stored string unchanged, which is null if the setter was never called.
     */
    public String getResidue_freight() {
        return residue_freight;
    }

    /**
     * Stores the text as given; nothing checks that it parses as a number.
     */
    public void setResidue_freight(String residue_freight) {
        this.residue_freight = residue_freight;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public float getPrepaid_freight() {
        return prepaid_freight;
    }

    public void setPrepaid_freight(float prepaid_freight) {
        this.prepaid_freight = prepaid_freight;
    }




    public float getHand_fee() {
        return hand_fee;
    }

    public void setHand_fee(float hand_fee) {
        this.hand_fee = hand_fee;
    }


    public float getMileage_service_fee() {
        return mileage_service_fee;
    }

    public void setMileage_service_fee(float mileage_service_fee) {
        this.mileage_service_fee = mileage_service_fee;
    }


    public float getOdcp_price() {
        return odcp_price;
    }

    public void setOdcp_price(float odcp_price) {
        this.odcp_price = odcp_price;
    }

    public float getOil_card_amount() {
        return oil_card_amount;
    }

    public void setOil_card_amount(float oil_card_amount) {
        this.oil_card_amount = oil_card_amount;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(String valuation_method) {
        this.valuation_method = valuation_method;
    }

    /**
     * Returns the float as stored, so any rounding that happened when the value was set carries
     * through to the caller.
     */
    public float getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(float total_freight) {
        this.total_freight = total_freight;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setActual_carrier_amount(float actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }

    public float getService_fee_amount() {
        return service_fee_amount;
    }

    public void setService_fee_amount(float service_fee_amount) {
        this.service_fee_amount = service_fee_amount;
    }

    public float getPersonal_tax_fee() {
        return personal_tax_fee;
    }

    public void setPersonal_tax_fee(float personal_tax_fee) {
        this.personal_tax_fee = personal_tax_fee;
    }

    public float getMsg_fee() {
        return msg_fee;
    }

    public void setMsg_fee(float msg_fee) {
        this.msg_fee = msg_fee;
    }

    public float getService_fee() {
        return service_fee;
    }

    public void setService_fee(float service_fee) {
        this.service_fee = service_fee;
    }

    public float getSubsidized_freight() {
        return subsidized_freight;
    }

    public void setSubsidized_freight(float subsidized_freight) {
        this.subsidized_freight = subsidized_freight;
    }
}
