/*
 * Holds five values as a plain Serializable bean with one getter and setter per field and no logic
 * linking them.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

public class SupplementData implements Serializable{
    private String address_msg;
    /**
     * if_line is an int rather than a boolean, so callers compare it to numbers, and nothing here
     * limits its range.
     */
    private int if_line;
    /**
     * supplement_number and type start at 0, and the two strings start as null until set.
     */
    private int supplement_number;
    private String supplement_target;
    private int type;

    public String getAddress_msg() {
        return address_msg;
    }

    public void setAddress_msg(String address_msg) {
        this.address_msg = address_msg;
    }

    public int getIf_line() {
        return if_line;
    }

    public void setIf_line(int if_line) {
        this.if_line = if_line;
    }

    public int getSupplement_number() {
        return supplement_number;
    }

    public void setSupplement_number(int supplement_number) {
        this.supplement_number = supplement_number;
    }

    public String getSupplement_target() {
        return supplement_target;
    }

    public void setSupplement_target(String supplement_target) {
        this.supplement_target = supplement_target;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
