/*
 * Carries two amounts as strings, total_amount and service_fee, both starting at "0" so that an
 * instance never set reads as zero rather than null.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class ZczyDeductData implements Serializable {
    private String total_amount = "0";       //司机实得
    /**
     * service_fee and total_amount are independent values; no code here computes either from the
     * other.
     */
    private String service_fee = "0";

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
}
