/*
 * Serializable item holding one reason text and whether it is checked; the flag starts false and
 * the reason starts null.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import java.io.Serializable;

public class CancellationReasonData implements Serializable {
    private boolean isCheck=false;

    public String getReason() {
        return reason;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String reason;
}
