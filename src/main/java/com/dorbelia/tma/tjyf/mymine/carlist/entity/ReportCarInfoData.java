/*
 * Serializable holder of ownership and proof details for a vehicle, exposed only through getters
 * and setters that store and return values unchanged.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class ReportCarInfoData implements Serializable {

    public int getReal_owner() {
        return real_owner;
    }

    public void setReal_owner(int real_owner) {
        this.real_owner = real_owner;
    }

    /**
     * The int fields default to 0 and the String fields have no initialiser, so each String getter
     * returns null until its setter is called, and callers must check for null.
     */
    private int real_owner;

    public String getOcr_owner() {
        return ocr_owner;
    }

    public void setOcr_owner(String ocr_owner) {
        this.ocr_owner = ocr_owner;
    }

    private String ocr_owner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id here is a String, unlike the int id in ReportCarData, so moving a value between the
     * two classes needs a conversion.
     */
    private String id;

    public String getProve_url() {
        return prove_url;
    }

    public void setProve_url(String prove_url) {
        this.prove_url = prove_url;
    }

    private String prove_url;

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    private int owner;
    private String agreement;
    private String buying_car;
    private String other_promise;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getBuying_car() {
        return buying_car;
    }

    public void setBuying_car(String buying_car) {
        this.buying_car = buying_car;
    }

    public String getOther_promise() {
        return other_promise;
    }

    public void setOther_promise(String other_promise) {
        this.other_promise = other_promise;
    }
}
