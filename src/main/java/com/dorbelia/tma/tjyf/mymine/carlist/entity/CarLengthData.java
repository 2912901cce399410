/*
 * Serializable holder of one string, aaa102, which starts null; the field is package-private but
 * is also reached through a public getter and setter.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class CarLengthData implements Serializable {
    String aaa102;

    public String getAaa102() {
        return aaa102;
    }

    public void setAaa102(String aaa102) {
        this.aaa102 = aaa102;
    }
}
