/*
 * Holds one segment of a sea route: a segment price and its start and end addresses, each in a
 * short and a total form. The fields mirror the route-level address class with a subsection_
 * prefix, but the two classes share no type, so moving values between them means setting each
 * field.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 船期分段数据
 */

public class SeaBidAddressSubsectionData implements Serializable{
    /**
     * Every field starts null and the setters accept any string, so an empty segment reads null
     * rather than "", unlike the port names of the route-level class.
     */
    private String subsection_end_total_address;
    private String subsection_price;
    private String subsection_start_address;
    private String subsection_end_address;

    private String subsection_start_total_address;

    public String getSubsection_end_address() {
        return subsection_end_address;
    }

    public void setSubsection_end_address(String subsection_end_address) {
        this.subsection_end_address = subsection_end_address;
    }

    public String getSubsection_end_total_address() {
        return subsection_end_total_address;
    }

    public void setSubsection_end_total_address(String subsection_end_total_address) {
        this.subsection_end_total_address = subsection_end_total_address;
    }

    public String getSubsection_price() {
        return subsection_price;
    }

    public void setSubsection_price(String subsection_price) {
        this.subsection_price = subsection_price;
    }

    public String getSubsection_start_address() {
        return subsection_start_address;
    }

    public void setSubsection_start_address(String subsection_start_address) {
        this.subsection_start_address = subsection_start_address;
    }

    public String getSubsection_start_total_address() {
        return subsection_start_total_address;
    }

    public void setSubsection_start_total_address(String subsection_start_total_address) {
        this.subsection_start_total_address = subsection_start_total_address;
    }
}
