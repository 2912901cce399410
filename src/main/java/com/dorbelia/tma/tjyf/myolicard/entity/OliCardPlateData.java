/*
 * Serializable row for a plate with a count, an amount, an unbound count and a checked flag. The
 * no-argument constructor leaves the plate empty, the counts and amount zero and the flag false.
 * The three-argument one sets plate, count and amount, and the four-argument one also sets the
 * flag.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliCardPlateData implements Serializable {


    /**
     * No constructor sets this, so it stays zero until setUnbound_num runs.
     */
    private int unbound_num;
    private boolean isCheck = false;
    private String plate = "";
    private int num = 0;
    private float amount = 0;

    public OliCardPlateData() {
    }

    public OliCardPlateData(String plate, int num, float amount) {
        this.plate = plate;
        this.num = num;
        this.amount = amount;
    }

    public OliCardPlateData(String plate, int num, float amount, boolean isCheck) {
        this.plate = plate;
        this.num = num;
        this.amount = amount;
        this.isCheck = isCheck;
    }

    public int getUnbound_num(){
        return unbound_num;
    }

    public void setUnbound_num(int unbound_num){
        this.unbound_num = unbound_num;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
