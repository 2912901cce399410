/*
 * Read-only record of one blacklist entry: its int id, dispatch id, serial number, company name,
 * int user role id, back-out tag and event details. No field has a setter, so each keeps 0 or null
 * unless filled reflectively.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

/**
 * A blacklisted carrier.
 */
public class BlackCarrierData {
    private int id;
    private String dispatch_id;
    private String serial_number;
    private String company_name;
    private int user_role_id;
    private String back_out_tag;
    private String event_details;

    public int getId() {
        return id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public String getBack_out_tag() {
        return back_out_tag;
    }

    public String getEvent_details() {
        return event_details;
    }
}
