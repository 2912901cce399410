/*
 * Holds an id, a selection value and two address strings as a plain Serializable bean whose
 * getters and setters each touch only their own field.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

public class SupplementLineData implements Serializable {
    private int id;
    /**
     * The selection is an int starting at 0 rather than a boolean, so no value is ruled out here;
     * the two address fields start as null.
     */
    private int if_select;
    private String consignee_address;
    private String loading_address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_select() {
        return if_select;
    }

    public void setIf_select(int if_select) {
        this.if_select = if_select;
    }

    public String getConsignee_address() {
        return consignee_address;
    }

    public void setConsignee_address(String consignee_address) {
        this.consignee_address = consignee_address;
    }

    public String getLoading_address() {
        return loading_address;
    }

    public void setLoading_address(String loading_address) {
        this.loading_address = loading_address;
    }
}
