package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * Lowest bid of a land bid, without and with tax.
 */
public class LandBidMinPriceData implements Serializable {
    /**
     * No setters exist, so both prices stay null unless filled reflectively.
     */
    private String price;
    private String tax_price;

    public String getPrice() {
        return price;
    }

    public String getTax_price() {
        return tax_price;
    }
}
