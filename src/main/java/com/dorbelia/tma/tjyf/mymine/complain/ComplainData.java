/*
 * Holds one complaint record as read-only values: an int id and status, the complaint text, its
 * add time, a satisfaction remark, the dispatch number, driver name and plate, and two groups of a
 * remark plus three tp slots. Only getters are declared. Being Serializable, a filled instance can
 * be handed on whole, for example as an Intent extra.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import java.io.Serializable;

/**
 * A complaint and the platform's answer (start_* = complaint, end_* = answer).
 */
public class ComplainData implements Serializable {
    private int id;
    /**
     * Kept as a raw int that nothing here maps to a meaning; it reads 0 if never filled.
     */
    private int status;
    private String complaint_content;
    private String add_time;
    private String satisfied_remark;
    private String dispatch_serial_number;
    private String driver_name;
    private String plate;
    private String start_remark;
    /**
     * Each tp slot is its own field, so code that shows them must read all three and handle any
     * that is null.
     */
    private String start_tp1;
    private String start_tp2;
    private String start_tp3;
    private String end_remark;
    private String end_tp1;
    private String end_tp2;
    private String end_tp3;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getComplaint_content() {
        return complaint_content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSatisfied_remark() {
        return satisfied_remark;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getPlate() {
        return plate;
    }

    public String getStart_remark() {
        return start_remark;
    }

    public String getStart_tp1() {
        return start_tp1;
    }

    public String getStart_tp2() {
        return start_tp2;
    }

    public String getStart_tp3() {
        return start_tp3;
    }

    public String getEnd_remark() {
        return end_remark;
    }

    public String getEnd_tp1() {
        return end_tp1;
    }

    public String getEnd_tp2() {
        return end_tp2;
    }

    public String getEnd_tp3() {
        return end_tp3;
    }
}
