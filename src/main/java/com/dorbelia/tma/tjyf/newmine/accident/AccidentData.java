package com.dorbelia.tma.tjyf.newmine.accident;

/**
 * The accident insurance of the user: state 0 under review, 2 rejected (reason in remarks),
 * 4 none submitted yet.
 */
public class AccidentData {
    private int state;
    private String insurance_date;
    private String insurance_url;
    /**
     * remarks holds the rejection reason and is read only when state is 2.
     */
    private String remarks;

    public int getState() {
        return state;
    }

    public String getInsurance_date() {
        return insurance_date;
    }

    public String getInsurance_url() {
        return insurance_url;
    }

    public String getRemarks() {
        return remarks;
    }
}
