/*
 * Holds one void type and its reason string, parsed from each element of the datas array. The
 * activity splits void_reason on ';' into separate reason options.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import java.io.Serializable;

public class VoidDispatchData implements Serializable {

    private String void_reason;
    private String void_type;

    public String getVoid_reason() {
        return void_reason;
    }

    public void setVoid_reason(String void_reason) {
        this.void_reason = void_reason;
    }

    public String getVoid_type() {
        return void_type;
    }

    public void setVoid_type(String void_type) {
        this.void_type = void_type;
    }
}
