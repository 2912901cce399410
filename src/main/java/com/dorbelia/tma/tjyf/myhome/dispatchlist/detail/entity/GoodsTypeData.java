package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

/**
 * A goods line of a dispatch address: a name, b quantity, c unit, d remark.
 */
public class GoodsTypeData implements Serializable {
    /**
     * There are no setters, so all four stay null unless filled from outside. b is a string, so
     * the quantity is not checked as a number.
     */
    private String a;
    private String b;
    private String c;
    private String d;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }
}
