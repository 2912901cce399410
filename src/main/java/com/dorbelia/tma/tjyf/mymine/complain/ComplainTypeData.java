/*
 * Holds one complaint type option: its text, numeric id and a remark, plus a selection flag, all
 * behind plain getters and setters. It is Serializable, so an instance can be passed as a
 * Serializable extra.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import java.io.Serializable;

public class ComplainTypeData implements Serializable {

    private String complaint_content;
    private int complaint_content_id;
    private String remark;
    /**
     * Starts false for every new instance and changes only through setCheck.
     */
    private boolean isCheck=false;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getComplaint_content() {
        return complaint_content;
    }

    public void setComplaint_content(String complaint_content) {
        this.complaint_content = complaint_content;
    }

    public int getComplaint_content_id() {
        return complaint_content_id;
    }

    public void setComplaint_content_id(int complaint_content_id) {
        this.complaint_content_id = complaint_content_id;
    }
}
