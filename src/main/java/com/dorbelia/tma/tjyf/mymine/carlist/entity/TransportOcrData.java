/*
 * Serializable holder for transport licence details, all kept as strings and passed through
 * unchanged by paired getters and setters.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class TransportOcrData implements Serializable {

    public String getTaxi_ocr_size() {
        return taxi_ocr_size;
    }

    public void setTaxi_ocr_size(String taxi_ocr_size) {
        this.taxi_ocr_size = taxi_ocr_size;
    }

    /**
     * Like the other fields in this class, it starts as "", so the getter never returns null
     * unless a setter stored null.
     */
    private String taxi_ocr_size="";

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    private String plate = "";

    public String getOcr_permit() {
        return ocr_permit;
    }

    public void setOcr_permit(String ocr_permit) {
        this.ocr_permit = ocr_permit;
    }

    private String ocr_permit = "";

    public String getTaxi_issue_date() {
        return taxi_issue_date;
    }

    public void setTaxi_issue_date(String taxi_issue_date) {
        this.taxi_issue_date = taxi_issue_date;
    }

    /**
     * The issue date is a plain string with no format enforced, so whatever the setter receives is
     * returned as is.
     */
    private String taxi_issue_date = "";
    public String getTaxi_license_number() {
        return taxi_license_number;
    }

    public void setTaxi_license_number(String taxi_license_number) {
        this.taxi_license_number = taxi_license_number;
    }

    private String taxi_license_number = "";


}
