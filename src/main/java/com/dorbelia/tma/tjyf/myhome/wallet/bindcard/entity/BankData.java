/*
 * Serializable record of one bank option with five string fields and plain accessors.
 * ContactAdapter reads only the short name, which it uses for both sorting and display.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity;

import java.io.Serializable;

public class BankData implements Serializable {

    private String status;
    private String sbankclscode;
    private String issupportunionpay;
    private String sbankshortname;
    private String sbankno;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSbankclscode() {
        return sbankclscode;
    }

    public void setSbankclscode(String sbankclscode) {
        this.sbankclscode = sbankclscode;
    }

    public String getIssupportunionpay() {
        return issupportunionpay;
    }

    public void setIssupportunionpay(String issupportunionpay) {
        this.issupportunionpay = issupportunionpay;
    }

    public String getSbankshortname() {
        return sbankshortname;
    }

    public void setSbankshortname(String sbankshortname) {
        this.sbankshortname = sbankshortname;
    }

    public String getSbankno() {
        return sbankno;
    }

    public void setSbankno(String sbankno) {
        this.sbankno = sbankno;
    }

    @Override
    public String toString() {
        // The output lists four of the five fields; status is not printed.
        return "BankData{" +
                "sbankclscode='" + sbankclscode + '\'' +
                ", issupportunionpay='" + issupportunionpay + '\'' +
                ", sbankshortname='" + sbankshortname + '\'' +
                ", sbankno='" + sbankno + '\'' +
                '}';
    }
}
