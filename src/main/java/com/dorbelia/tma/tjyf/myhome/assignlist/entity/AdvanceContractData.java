/*
 * Holds one contract record as eight String fields with plain getters and setters, and can be
 * serialized as a whole.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * retyping a field changes it and breaks reading older serialized copies.
 */
public class AdvanceContractData implements Serializable {
    private String carrier_company_name;
    private String company_code;
    private String contract_number;
    private String first_party;
    private String phone;
    private String shipper_company_name;
    /**
     * The signing date stays a String; nothing here parses or checks its format.
     */
    private String sign_date;
    private String serial_number;

    /**
     * Accessors pass references straight through with no checks, so null or empty values are
     * stored and returned as given.
     */
    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getContract_number() {
        return contract_number;
    }

    public void setContract_number(String contract_number) {
        this.contract_number = contract_number;
    }

    public String getFirst_party() {
        return first_party;
    }

    public void setFirst_party(String first_party) {
        this.first_party = first_party;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }
}
