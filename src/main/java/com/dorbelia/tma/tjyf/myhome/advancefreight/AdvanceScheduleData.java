/*
 * One review step of a prepaid-freight application, filled from each element of the server's datas
 * array by JsonUtil and shown as one adapter row. Field names match the JSON keys, so renaming a
 * field breaks parsing.
 */
package com.dorbelia.tma.tjyf.myhome.advancefreight;

import java.io.Serializable;

public class AdvanceScheduleData implements Serializable {
    /**
     * Time and name default to empty strings, so a step whose JSON lacks them still shows blank
     * text.
     */
    private String audit_time = "";
    private String audit_name = "";
    private int if_withdrawal;    //1显示 0不显示
    /**
     * The adapter reads 1 as passed and 2 as not passed; any other value is drawn as a pending
     * grey step.
     */
    private int audit_check_state;
    private String audit_remark;

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public String getAudit_name() {
        return audit_name;
    }

    public void setAudit_name(String audit_name) {
        this.audit_name = audit_name;
    }

    public int getIf_withdrawal() {
        return if_withdrawal;
    }

    public void setIf_withdrawal(int if_withdrawal) {
        this.if_withdrawal = if_withdrawal;
    }

    public int getAudit_check_state() {
        return audit_check_state;
    }

    public void setAudit_check_state(int audit_check_state) {
        this.audit_check_state = audit_check_state;
    }

    public String getAudit_remark() {
        return audit_remark;
    }

    public void setAudit_remark(String audit_remark) {
        this.audit_remark = audit_remark;
    }
}
