/*
 * Holds one sea route entry: a price, start and end addresses in both a short and a total form,
 * and the start and end port names. All fields are strings that the getters and setters pass
 * through unchanged.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 船期addressInfo
 */

public class SeaBidAddressData implements Serializable{
    /**
     * Kept as text; no parsing or number check happens here.
     */
    private String price;

    private String start_total_address;
    private String end_total_address;
    private String start_address;
    private String end_address;

    public String getStart_port_name() {
        return start_port_name;
    }

    public void setStart_port_name(String start_port_name) {
        this.start_port_name = start_port_name;
    }

    public String getEnd_port_name() {
        return end_port_name;
    }

    public void setEnd_port_name(String end_port_name) {
        this.end_port_name = end_port_name;
    }

    /**
     * The port names start as "" while the other fields start as null, so a caller checking for an
     * unset value has to test for both.
     */
    private String start_port_name="";
    private String end_port_name="";


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_total_address(){
        return this.start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address(){
        return this.end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

}
