/*
 * Serializable assignment record with card number, plate, card amount, time, amount, a type code
 * and two labels. Every amount here is a String, unlike the float amounts in the other entities,
 * so any arithmetic needs parsing first. type_name and subsidy_name start empty, and the other
 * Strings start null.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliMoneyAssignRecordData implements Serializable {
    private String  card_number;
    private String  plate;
    private String  card_amount;
    private String  time;
    private String  amount;
    private String type_name = "";
    private String subsidy_name = "";
    /**
     * The int code and type_name text are set independently; nothing here keeps the two in step,
     * and the code defaults to zero.
     */
    private int type;

    public String getSubsidy_name() {
        return subsidy_name;
    }

    public void setSubsidy_name(String subsidy_name) {
        this.subsidy_name = subsidy_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(String card_amount) {
        this.card_amount = card_amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
