/*
 * Serializable holder for one dispatch number, set through the constructor or the setter.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class WaitReceiptData implements Serializable {

    /**
     * The constructor always overwrites this empty default, so passing null stores null.
     */
    private String dispatch_id = "";  //调度编号

    public WaitReceiptData(String dispatch_id){
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

}
