/*
 * Serializable holder for trailer details kept as text, with plain accessors and no parsing or
 * validation.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class TrailerOcrData implements Serializable{

    public String getTrailer_size() {
        return trailer_size;
    }

    public void setTrailer_size(String trailer_size) {
        this.trailer_size = trailer_size;
    }

    public String getTrailer_plate_date() {
        return trailer_plate_date;
    }

    public void setTrailer_plate_date(String trailer_plate_date) {
        this.trailer_plate_date = trailer_plate_date;
    }

    public String getTrailer_plate() {
        return trailer_plate;
    }

    public void setTrailer_plate(String trailer_plate) {
        this.trailer_plate = trailer_plate;
    }

    public String getOcr_tonnage() {
        return ocr_tonnage;
    }

    public void setOcr_tonnage(String ocr_tonnage) {
        this.ocr_tonnage = ocr_tonnage;
    }

    /**
     * Each field starts as an empty string, so getters return "" until set; tonnage, size and date
     * stay strings and are never converted here, so any number or date handling falls to the
     * caller.
     */
    private String  ocr_tonnage = "";
    private String trailer_plate = "";
    private String trailer_plate_date = "";

    private String trailer_size = "";
}
