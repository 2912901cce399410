package com.dorbelia.tma.tjyf.myhome.order.entity;

/**
 * A carrier an order can be moved to.
 */
public class ModifyCarrierData {
    /**
     * link_id is a String while carrier_type is an int; they default to null and 0, with no setter
     * here.
     */
    private String link_id;
    private String link_name;
    private int carrier_type;

    public String getLink_id() {
        return link_id;
    }

    public String getLink_name() {
        return link_name;
    }

    public int getCarrier_type() {
        return carrier_type;
    }
}
