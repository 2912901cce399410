/*
 * Describes a start and an end location for an order. Each location is split into province, city
 * and area, each with a bare field and a matching _name field, plus a detailed address and a total
 * address. The class also carries a mileage figure and separate origins and destination strings.
 * Every field starts as an empty string, so a fresh instance never returns null. It implements
 * Serializable, so the whole object can be written out at once.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class ModifyAddressData implements Serializable {
    /**
     * Each level of the start location is stored as two independent fields, the bare one and its
     * _name partner. Both start empty and are set separately, so nothing in this class keeps the
     * pair in agreement.
     */
    private String start_province = "";
    private String start_province_name = "";
    private String start_city = "";
    private String start_city_name = "";
    private String start_area = "";
    private String start_area_name = "";
    /**
     * start_address and start_total_address are separate fields. No method here builds the total
     * from the parts, so whoever fills this object must keep the two consistent.
     */
    private String start_address = "";
    private String start_total_address = "";

    /**
     * The end group mirrors the start group field for field and follows the same empty-string
     * defaults.
     */
    private String end_province = "";
    private String end_province_name = "";
    private String end_city = "";
    private String end_city_name = "";
    private String end_area = "";
    private String end_area_name = "";
    private String end_address = "";
    private String end_total_address = "";

    /**
     * mileage is kept as text and starts empty rather than "0". Calling Double.parseDouble or
     * Integer.parseInt on an instance whose mileage was never set would throw
     * NumberFormatException.
     */
    private String mileage = ""; //公里数

    /**
     * origins and destination are further strings that stand apart from the start and end groups.
     * No code here derives them from those fields or the other way round.
     */
    private String origins = "";
    private String destination = "";

    /**
     * Every accessor is a plain field read or write with no validation. Passing null to a setter
     * replaces the empty-string default, after which the matching getter returns null.
     */
    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province_name() {
        return start_province_name;
    }

    public void setStart_province_name(String start_province_name) {
        this.start_province_name = start_province_name;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_city_name() {
        return start_city_name;
    }

    public void setStart_city_name(String start_city_name) {
        this.start_city_name = start_city_name;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getStart_area_name() {
        return start_area_name;
    }

    public void setStart_area_name(String start_area_name) {
        this.start_area_name = start_area_name;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    /**
     * The end-location accessors behave exactly like the start-location ones.
     */
    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_province_name() {
        return end_province_name;
    }

    public void setEnd_province_name(String end_province_name) {
        this.end_province_name = end_province_name;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_city_name() {
        return end_city_name;
    }

    public void setEnd_city_name(String end_city_name) {
        this.end_city_name = end_city_name;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area_name() {
        return end_area_name;
    }

    public void setEnd_area_name(String end_area_name) {
        this.end_area_name = end_area_name;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOrigins() {
        return origins;
    }

    public void setOrigins(String origins) {
        this.origins = origins;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
