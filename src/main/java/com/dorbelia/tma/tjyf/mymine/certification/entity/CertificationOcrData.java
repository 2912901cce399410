/*
 * Carries a certificate's number, end date and name as a Serializable bean; each getter and setter
 * reads or writes its own field directly, with no checks or conversion.
 */
package com.dorbelia.tma.tjyf.mymine.certification.entity;

import java.io.Serializable;

public class CertificationOcrData implements Serializable {
    /**
     * Every field starts as an empty string, so a new instance reads "" until set, but passing
     * null to a setter stores null.
     */
    private String certification_number = "";//证书证号
    private String certification_end_date = "";//证书到期日期
    private String cert_name = "";

    public String getCert_name() {
        return cert_name;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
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


}
