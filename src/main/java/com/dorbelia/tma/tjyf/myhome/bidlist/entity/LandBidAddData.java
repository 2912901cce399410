/*
 * Carries project_id, plan_id, batch and three text values as a serializable bean, with one
 * independent get/set pair per field and no checks between them.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

public class LandBidAddData  implements Serializable {

    private int project_id,plan_id,batch;
    /**
     * All three Strings are null until set. price is kept as text, so any numeric check or parsing
     * of it happens outside this class.
     */
    private String price,if_invoice_price,bid_remark;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getIf_invoice_price() {
        return if_invoice_price;
    }

    public void setIf_invoice_price(String if_invoice_price) {
        this.if_invoice_price = if_invoice_price;
    }

    public String getBid_remark() {
        return bid_remark;
    }

    public void setBid_remark(String bid_remark) {
        this.bid_remark = bid_remark;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }
}
