/*
 * Groups a total amount, which defaults to "0", with a list of individual third-party payment
 * entries.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 第三方支付所有支付信息
 */
public class ThirdpartyPayAllData implements Serializable {
    private String total_amount = "0";
    /**
     * list has no initializer, so getList returns null until setList is called. The total is
     * stored on its own and is never computed from the entries.
     */
    private ArrayList<ThirdpartyPayData> list;

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public ArrayList<ThirdpartyPayData> getList() {
        return list;
    }

    public void setList(ArrayList<ThirdpartyPayData> list) {
        this.list = list;
    }
}
