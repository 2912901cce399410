/*
 * Holds a breakdown of freight charges for one order: the total freight, tax, message fee,
 * platform service fee, the driver's net amount and two service-fee figures. Every amount is a
 * String that starts as "0", so a getter on an instance that was never filled returns a zero
 * rather than null. The class implements Serializable, so an instance can be written out with Java
 * object serialization.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class FreightDeductionData implements Serializable {
    private String change_total_price_show = "0";           //总运费
    private String personal_tax_fee = "0";                  //税收
    private String msg_fee = "0";                           //短信信息费
    private String logistics_company_service_fee = "0";     //物流平台服务费
    private String total_amount = "0";                      //司机实得运费
    /**
     * service_fee and service_fee_amount carry the same label but are two separate values, and
     * nothing in this class links or derives one from the other.
     */
    private String service_fee = "0";                      //折算费
    private String service_fee_amount = "0";                     //折算费

    /**
     * Amounts are stored as text, so any arithmetic or comparison must parse them first. The
     * setters accept null or non-numeric text without any check, and such a value replaces the "0"
     * default.
     */
    public String getChange_total_price_show() {
        return change_total_price_show;
    }

    public void setChange_total_price_show(String change_total_price_show) {
        this.change_total_price_show = change_total_price_show;
    }

    public String getPersonal_tax_fee() {
        return personal_tax_fee;
    }

    public void setPersonal_tax_fee(String personal_tax_fee) {
        this.personal_tax_fee = personal_tax_fee;
    }

    public String getMsg_fee() {
        return msg_fee;
    }

    public void setMsg_fee(String msg_fee) {
        this.msg_fee = msg_fee;
    }

    public String getLogistics_company_service_fee() {
        return logistics_company_service_fee;
    }

    public void setLogistics_company_service_fee(String logistics_company_service_fee) {
        this.logistics_company_service_fee = logistics_company_service_fee;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getService_fee_amount() {
        return service_fee_amount;
    }

    public void setService_fee_amount(String service_fee_amount) {
        this.service_fee_amount = service_fee_amount;
    }
}
