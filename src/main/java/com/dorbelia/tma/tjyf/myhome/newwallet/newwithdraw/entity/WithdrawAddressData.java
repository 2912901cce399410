/*
 * Holds a start and an end address string for a withdrawal entry, with plain getters and setters
 * and no checks; WithdrawListData keeps a list of these.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity;

public class WithdrawAddressData {
    private String end_total_address;
    private String start_total_address;

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }
}
