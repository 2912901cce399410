/*
 * Plain serializable holder for one car owner certificate record. It has only fields with getters
 * and setters and no validation or logic, so any value, including null strings, is stored and
 * returned unchanged. Being Serializable lets an instance be passed whole, for example through an
 * Intent extra or a Bundle, as long as every field stays serializable.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import java.io.Serializable;

public class CarOwnerCertificateData implements Serializable {

    /**
     * This starts as an empty string rather than null, so a freshly constructed instance returns
     * "" from getDriving_license until a setter or deserialization replaces it. The other String
     * fields start as null.
     */
    private String driving_license = "";
    private String ocr_owner;
    private int owner_auth_state;
    /**
     * Defaults to 3 instead of Java's 0 for an int. An object built without setting this field
     * reports 3, unlike every other int field here, which starts at 0.
     */
    private int owner_identity_state = 3;
    private String agreement;
    private String buying_car;
    private String other_promise;
    private String confirmation_url;
    private int transfer_confirmation;
    private String plate;
    private String real_name;
    private String remark;
    /**
     * id, o_state and confirmation are plain ints, so an unset value cannot be told apart from a
     * real 0.
     */
    private int id;
    private int o_state;
    private int confirmation;

    /**
     * Accessors follow the underscore field names exactly, such as getOwner_identity_state.
     * Renaming a field without renaming its accessor pair would change any name-based mapping to
     * this class.
     */
    public int getOwner_identity_state() {
        return owner_identity_state;
    }

    public void setOwner_identity_state(int owner_identity_state) {
        this.owner_identity_state = owner_identity_state;
    }

    public String getDriving_license() {
        return driving_license;
    }

    public void setDriving_license(String driving_license) {
        this.driving_license = driving_license;
    }

    public String getOcr_owner() {
        return ocr_owner;
    }

    public void setOcr_owner(String ocr_owner) {
        this.ocr_owner = ocr_owner;
    }

    public int getOwner_auth_state() {
        return owner_auth_state;
    }

    public void setOwner_auth_state(int owner_auth_state) {
        this.owner_auth_state = owner_auth_state;
    }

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

    public String getConfirmation_url() {
        return confirmation_url;
    }

    public void setConfirmation_url(String confirmation_url) {
        this.confirmation_url = confirmation_url;
    }

    public int getTransfer_confirmation() {
        return transfer_confirmation;
    }

    public void setTransfer_confirmation(int transfer_confirmation) {
        this.transfer_confirmation = transfer_confirmation;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getO_state() {
        return o_state;
    }

    public void setO_state(int o_state) {
        this.o_state = o_state;
    }

    public int getConfirmation() {
        return confirmation;
    }

    /**
     * The confirmation setter accepts any int with no range check. The meaning of each value is
     * decided by the code that reads it.
     */
    public void setConfirmation(int confirmation) {
        this.confirmation = confirmation;
    }
}
