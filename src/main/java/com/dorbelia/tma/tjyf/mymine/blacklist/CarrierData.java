package com.dorbelia.tma.tjyf.mymine.blacklist;

/**
 * A carrier that can be blacklisted.
 */
public class CarrierData {
    /**
     * user_id is a String here; with no setter it stays null unless filled from outside.
     */
    private String user_id;
    private String company_name;

    public String getUser_id() {
        return user_id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
