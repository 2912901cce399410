/*
 * Stores the starting location of a schedule entry as a Serializable bean with paired getters and
 * setters and no logic. Location parts come in two forms, such as start_province beside
 * start_province_name, start_city beside start_city_name, and the single parts beside
 * start_total_address. The class keeps every field independent, so nothing here builds the
 * combined address or keeps the pairs consistent.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * 船期参数
 */

public class PortData implements Serializable{

    private String start_area_name;
    private String start_city_name;
    private String start_province;
    private String start_address;

    public void setStart_area_name(String start_area_name){
        this.start_area_name = start_area_name;
    }
    public String getStart_area_name(){
        return this.start_area_name;
    }
    public void setStart_city_name(String start_city_name){
        this.start_city_name = start_city_name;
    }
    public String getStart_city_name(){
        return this.start_city_name;
    }
    public void setStart_province(String start_province){
        this.start_province = start_province;
    }
    public String getStart_province(){
        return this.start_province;
    }
    public void setStart_address(String start_address){
        this.start_address = start_address;
    }
    public String getStart_address(){
        return this.start_address;
    }

    private String name;
    private String start_province_name;
    private String start_area;
    /**
     * The only numeric field; a new object holds 0 here, so 0 is also what an unset id returns.
     */
    private int id;
    private String start_city;
    private String start_total_address;
    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }
    public void setStart_province_name(String start_province_name){
        this.start_province_name = start_province_name;
    }
    public String getStart_province_name(){
        return this.start_province_name;
    }
    public void setStart_area(String start_area){
        this.start_area = start_area;
    }
    public String getStart_area(){
        return this.start_area;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setStart_city(String start_city){
        this.start_city = start_city;
    }
    public String getStart_city(){
        return this.start_city;
    }
    /**
     * Setting the separate parts does not update this value, and setting it does not split it back
     * into them.
     */
    public void setStart_total_address(String start_total_address){
        this.start_total_address = start_total_address;
    }
    public String getStart_total_address(){
        return this.start_total_address;
    }
}
