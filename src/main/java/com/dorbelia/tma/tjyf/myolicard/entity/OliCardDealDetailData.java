/*
 * Serializable detail of one deal: serial number, operation time, shipper company, plate, start
 * and end addresses, plus price, weight, card amount, total freight and unit price as floats, and
 * two int codes. Nothing is derived here, so total_freight is not computed from weight and
 * unit_price; each value is only what its setter or deserialisation stored. Strings start null and
 * numbers start at zero.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliCardDealDetailData  implements Serializable{

    private String serial_number;//流水号
    private String operation_time;
    private String shipper_company_name;
    private String plate;//车牌号
    private String start_total_address;//开始地址
    private String end_total_address;//结束地址

    /**
     * Price and unit price are independent fields; setting one leaves the other unchanged.
     */
    private float price;
    /**
     * All five money and weight figures are floats, so values are approximate and should be
     * rounded for display.
     */
    private float weight;
    private float card_amount;
    private float total_freight;
    private float unit_price;
    /**
     * The state and valuation method are bare int codes with no constants here, and both are zero
     * until set.
     */
    private int oob_state;
    private int valuation_method;

    public String getStart_total_address() {
        return start_total_address;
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public float getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(float card_amount) {
        this.card_amount = card_amount;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getOob_state() {
        return oob_state;
    }

    public void setOob_state(int oob_state) {
        this.oob_state = oob_state;
    }

    public float getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(float unit_price) {
        this.unit_price = unit_price;
    }

    public float getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(float total_freight) {
        this.total_freight = total_freight;
    }
}
