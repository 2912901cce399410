/*
 * Serializable bean for one vehicle row, made only of getters and setters that store and return
 * values unchanged, so a read gives back exactly the last value written. Because it implements
 * Serializable, every field, including the selection flag, goes along when the object is
 * serialized.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

public class ReportCarData implements Serializable {
    /**
     * The int fields start at 0 until set, so a 0 cannot be told apart from a value that was never
     * filled in.
     */
    private int id;
    private int prove_state;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCar_update_id() {
        return car_update_id;
    }

    public void setCar_update_id(String car_update_id) {
        this.car_update_id = car_update_id;
    }

    /**
     * Starts as an empty string, so the getter returns "" rather than null before any setter runs;
     * a setter given null still stores null.
     */
    private String car_update_id = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProve_state() {
        return prove_state;
    }

    public void setNew_plate(String new_plate) {
        this.new_plate = new_plate;
    }

    public String getNew_plate() {
        return new_plate;
    }

    public void setProve_state(int prove_state) {
        this.prove_state = prove_state;
    }

    public String getProve_url() {
        return prove_url;
    }

    public void setProve_url(String prove_url) {
        this.prove_url = prove_url;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private String prove_url = "";
    private String new_plate = "";
    private String remarks = "";
    private String car_length = "";

    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    private String car_type = "";
    private String plate = "";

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

    /**
     * The selection flag starts false; setCheck and isCheck write and read it directly.
     */
    private boolean isCheck = false;
}
