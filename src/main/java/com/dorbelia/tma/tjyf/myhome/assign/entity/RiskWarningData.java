/*
 * Mutable Serializable holder for four String values, dirver_name, create_time, plate and
 * back_out_tag, each with a plain getter and setter and a null default.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class RiskWarningData implements Serializable {

    private String dirver_name;
    private String create_time;
    private String plate;
    /**
     * back_out_tag and create_time are free text; no format or allowed values are checked here.
     */
    private String back_out_tag;

    public String getDirver_name() {
        return dirver_name;
    }

    public void setDirver_name(String dirver_name) {
        this.dirver_name = dirver_name;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBack_out_tag() {
        return back_out_tag;
    }

    public void setBack_out_tag(String back_out_tag) {
        this.back_out_tag = back_out_tag;
    }
}
