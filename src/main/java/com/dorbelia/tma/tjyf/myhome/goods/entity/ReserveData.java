/*
 * Holds one entry with its id, two city names, a state string and a cancel flag, plus a boolean
 * selection flag that no other method in the class sets or reads, as a Serializable bean.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

public class ReserveData implements Serializable {
    /**
     * line_id and if_cancel start at 0 and the three strings start as null when never set.
     */
    private int line_id;
    private String consignee_city_name;
    private String lineState;
    private String loading_city_name;
    private int if_cancel;
    /**
     * Starts false; its accessors use the JavaBeans boolean form isSelect and setSelect, and
     * changing it leaves every other field as it was.
     */
    private boolean isSelect = false;

    public int getIf_cancel() {
        return if_cancel;
    }

    public void setIf_cancel(int if_cancel) {
        this.if_cancel = if_cancel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public String getConsignee_city_name() {
        return consignee_city_name;
    }

    public void setConsignee_city_name(String consignee_city_name) {
        this.consignee_city_name = consignee_city_name;
    }

    public String getLineState() {
        return lineState;
    }

    public void setLineState(String lineState) {
        this.lineState = lineState;
    }

    public String getLoading_city_name() {
        return loading_city_name;
    }

    public void setLoading_city_name(String loading_city_name) {
        this.loading_city_name = loading_city_name;
    }
}
