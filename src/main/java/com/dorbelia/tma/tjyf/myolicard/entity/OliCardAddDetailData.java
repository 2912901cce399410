/*
 * Serializable record of one refuelling: dispatch serial number, card number, station name, serial
 * number, plate, time, operator name and refuelled amount. Only getters and setters are present,
 * with no checks, so every String stays null until its setter runs.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliCardAddDetailData implements Serializable {

    private String dispatch_serial_number;// 调度流水号
    private String card_number;
    private String oil_station_name;
    /**
     * This serial number is a separate field from dispatch_serial_number; setting one never
     * changes the other.
     */
    private String serial_number;
    private String plate;
    /**
     * The time is kept as raw text and is neither parsed nor checked here, so its format is
     * whatever the caller supplies.
     */
    private String refueling_time;
    /**
     * This is the only numeric field; as a float it holds amounts approximately and defaults to
     * zero.
     */
    private float refueling_amount;
    private String refueling_operator_name;

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getOil_station_name() {
        return oil_station_name;
    }

    public void setOil_station_name(String oil_station_name) {
        this.oil_station_name = oil_station_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getRefueling_time() {
        return refueling_time;
    }

    public void setRefueling_time(String refueling_time) {
        this.refueling_time = refueling_time;
    }

    public float getRefueling_amount() {
        return refueling_amount;
    }

    public void setRefueling_amount(float refueling_amount) {
        this.refueling_amount = refueling_amount;
    }

    public String getRefueling_operator_name() {
        return refueling_operator_name;
    }

    public void setRefueling_operator_name(String refueling_operator_name) {
        this.refueling_operator_name = refueling_operator_name;
    }
}
