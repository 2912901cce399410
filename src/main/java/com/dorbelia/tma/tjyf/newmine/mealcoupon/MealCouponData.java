/*
 * Plain serializable holder for one meal coupon, passed whole as an Intent extra and read back by
 * the detail screen.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import java.io.Serializable;

/**
 * Implements Serializable so getSerializableExtra can return it; every field is a primitive or a
 * String, so default serialization covers it.
 */
public class MealCouponData implements Serializable {
    /**
     * The detail screen reads state 0 as awaiting write-off, 1 as used and 2 as voided, and shows
     * no status word for any other value. Numbers start at 0 and strings at empty, so an unset
     * field prints as 0 or blank, though the setters accept null.
     */
    private int state = 0, id = 0;
    private String name = "", meal_voucher_number = "",add_time = "",effective_time = "",write_off_time = "",location = "",invalid_reason  = "";

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMeal_voucher_number() {
        return meal_voucher_number;
    }

    public void setMeal_voucher_number(String meal_voucher_number) {
        this.meal_voucher_number = meal_voucher_number;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getWrite_off_time() {
        return write_off_time;
    }

    public void setWrite_off_time(String write_off_time) {
        this.write_off_time = write_off_time;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }
}
