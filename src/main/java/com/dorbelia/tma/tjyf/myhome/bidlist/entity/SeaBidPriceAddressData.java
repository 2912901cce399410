/*
 * Pairs a start address and an end address with a price, all three as Strings, in a Serializable
 * bean whose accessors only store and return them. The price here is text, unlike the float price
 * in SeaBidData.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

public class SeaBidPriceAddressData implements Serializable {
    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    private String end_total_address;

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    private String start_total_address;

    private String price;

}
