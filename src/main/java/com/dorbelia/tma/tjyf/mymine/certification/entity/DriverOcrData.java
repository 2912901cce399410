/*
 * Carries driving-license values, such as vehicle class, validity dates, license number, issuing
 * office and file number, as a Serializable bean whose getters and setters read and write the
 * fields directly without checks.
 */
package com.dorbelia.tma.tjyf.mymine.certification.entity;

import java.io.Serializable;

public class DriverOcrData implements Serializable {
    /**
     * Every field starts as "", so a new instance never returns null, though a setter given null
     * stores null.
     */
    private String driver_type = "";//准驾车型
    private String begin_date = "";//驾驶证有效期起始时间
    private String end_date = "";//驾驶证有效期截止时间
    private String certification_number = "";//驾驶证证号
    private String certification_end_date = "";//驾驶证到期日期
    /**
     * Six of these fields share names with fields in DriverData; nothing here copies values
     * between the two classes.
     */
    private String office = "";
    private String file_number = "";
    private String card_name = "";

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getFile_number() {
        return file_number;
    }

    public void setFile_number(String file_number) {
        this.file_number = file_number;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getEnd_date() {
        return end_date;
    }

    /**
     * The dates are kept as plain strings, so nothing ensures that end_date falls after
     * begin_date.
     */
    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getDriver_type() {
        return driver_type;
    }

    public void setDriver_type(String driver_type) {
        this.driver_type = driver_type;
    }

    public String getCertification_number() {
        return certification_number;
    }

    public void setCertification_number(String certification_number) {
        this.certification_number = certification_number;
    }

    public String getCertification_end_date() {
        return certification_end_date;
    }

    public void setCertification_end_date(String certification_end_date) {
        this.certification_end_date = certification_end_date;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }
}
