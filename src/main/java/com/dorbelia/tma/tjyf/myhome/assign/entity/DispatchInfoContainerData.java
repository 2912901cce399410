/*
 * Mutable Serializable holder for route and assignment text: start and end province, city, area
 * and addresses, expected and latest times, container and meter types, plus driver, phone and
 * plate values. Many fields come in parallel groups, a plain one, one suffixed _sea and one
 * suffixed _depart, and the class does not copy or reconcile values between the groups. Each
 * accessor stores or returns its field unchanged. Times and addresses are Strings, so no date or
 * format rules are enforced. No serialVersionUID is declared, so any field change alters the
 * derived serialization id.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class DispatchInfoContainerData implements Serializable {

    /**
     * start_city, end_city and end_area have no initializer and read as null until set, unlike the
     * _sea end fields below, which start as the empty string.
     */
    private String  start_city         ;
    private String end_city          ;
    private String  end_area            ;

    /**
     * Times such as maybe_start_time_sea and latest_arrive_time are kept as text, so ordering or
     * comparing them is left to whoever reads them; a plain string compare matches time order only
     * if the values share one fixed-width format.
     */
    private String  maybe_start_time_sea;

    private String  latest_arrive_time;

    private String  driver_depart       ;
    /**
     * id is a String here, unlike the int id in DispatchOctmContainerData, so numeric ids pass
     * through as text.
     */
    private String id;

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    private String  start_address    ;

    public String getStart_area() {
        return start_area;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    private String  start_area         ;

    public String getDriver_sea() {
        return driver_sea;
    }

    public void setDriver_sea(String driver_sea) {
        this.driver_sea = driver_sea;
    }

    private String  driver_sea;

    public String getEnd_detail_address_sea() {
        return end_detail_address_sea;
    }

    public void setEnd_detail_address_sea(String end_detail_address_sea) {
        this.end_detail_address_sea = end_detail_address_sea;
    }

    public String getStart_total_address_sea() {
        return start_total_address_sea;
    }

    public void setStart_total_address_sea(String start_total_address_sea) {
        this.start_total_address_sea = start_total_address_sea;
    }

    /**
     * The _sea detail and total addresses are independent of end_detail_address and
     * start_total_address; setting one leaves the others untouched.
     */
    private String  end_detail_address_sea;
    private String  start_total_address_sea;

    /**
     * meter_type is the only int field, so it defaults to 0 rather than null when never set.
     */
    private int      meter_type          ;
    /**
     * bbwp_container_type is free text; no set of allowed values is checked here.
     */
    private String  bbwp_container_type;
    private String  start_total_address_depart;

    public String getPhone_depart() {
        return phone_depart;
    }

    public void setPhone_depart(String phone_depart) {
        this.phone_depart = phone_depart;
    }

    public String getDriver_depart() {
        return driver_depart;
    }

    public void setDriver_depart(String driver_depart) {
        this.driver_depart = driver_depart;
    }

    /**
     * phone_depart, driver_depart and plate_depart form the _depart group, each set on its own
     * with no cross-check.
     */
    private String  phone_depart;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getBbwp_container_type() {
        return bbwp_container_type;
    }

    public void setBbwp_container_type(String bbwp_container_type) {
        this.bbwp_container_type = bbwp_container_type;
    }

    public int getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(int meter_type) {
        this.meter_type = meter_type;
    }

    public String getLatest_arrive_time() {
        return latest_arrive_time;
    }

    public void setLatest_arrive_time(String latest_arrive_time) {
        this.latest_arrive_time = latest_arrive_time;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getMaybe_start_time_sea() {
        return maybe_start_time_sea;
    }

    public void setMaybe_start_time_sea(String maybe_start_time_sea) {
        this.maybe_start_time_sea = maybe_start_time_sea;
    }
    public String  getStart_total_address_depart() {
        return start_total_address_depart;
    }

    public void setStart_total_address_depart(String start_total_address_depart) {
        this.start_total_address_depart = start_total_address_depart;
    }

    public String getMaybe_end_time_depart() {
        return maybe_end_time_depart;
    }

    public void setMaybe_end_time_depart(String maybe_end_time_depart) {
        this.maybe_end_time_depart = maybe_end_time_depart;
    }

    /**
     * maybe_end_time_depart pairs with maybe_end_time_sea by name, but the two are stored
     * separately and not compared.
     */
    private String maybe_end_time_depart;
    public String getEnd_detail_address_depart() {
        return end_detail_address_depart;
    }

    public void setEnd_detail_address_depart(String end_detail_address_depart) {
        this.end_detail_address_depart = end_detail_address_depart;
    }

    private String end_detail_address_depart;

    public String getEnd_detail_address() {
        return end_detail_address;
    }

    public void setEnd_detail_address(String end_detail_address) {
        this.end_detail_address = end_detail_address;
    }

    private String end_detail_address;

    /**
     * The three _sea end location fields start as the empty string, so their getters return ""
     * until set, while end_province, end_city and end_area start as null.
     */
    private String end_area_sea="";

    private String end_city_sea="";

    private String end_province_sea="";

    public String getEnd_province_sea() {
        return end_province_sea;
    }

    public void setEnd_province_sea(String end_province_sea) {
        this.end_province_sea = end_province_sea;
    }

    public String getEnd_city_sea() {
        return end_city_sea;
    }

    public void setEnd_city_sea(String end_city_sea) {
        this.end_city_sea = end_city_sea;
    }

    public String getEnd_area_sea() {
        return end_area_sea;
    }

    public void setEnd_area_sea(String end_area_sea) {
        this.end_area_sea = end_area_sea;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_province() {
        return end_province;
    }

    private String end_province;

    public void setPlate_depart(String plate_depart) {
        this.plate_depart = plate_depart;
    }

    public String getPlate_depart() {
        return plate_depart;
    }

    private String plate_depart;

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setPhone_sea(String phone_sea) {
        this.phone_sea = phone_sea;
    }

    public String getPhone_sea() {
        return phone_sea;
    }

    private String phone_sea;

    public void setMaybe_end_time_sea(String maybe_end_time_sea) {
        this.maybe_end_time_sea = maybe_end_time_sea;
    }

    public String getMaybe_end_time_sea() {
        return maybe_end_time_sea;
    }

    private String maybe_end_time_sea;

    /**
     * start_province is explicitly null, which is the same value it would have with no
     * initializer.
     */
    private String start_province=null;

    /**
     * start_total_address sits apart from start_address, start_total_address_sea and
     * start_total_address_depart; each is set and read independently.
     */
    private String start_total_address;

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province() {
        return start_province;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    /**
     * end_address is distinct from end_detail_address and its _sea and _depart variants; none is
     * built from another.
     */
    private String end_address;

    public void setPlate_sea(String plate_sea) {
        this.plate_sea = plate_sea;
    }

    public String getPlate_sea() {
        return plate_sea;
    }

    private String plate_sea;
}
