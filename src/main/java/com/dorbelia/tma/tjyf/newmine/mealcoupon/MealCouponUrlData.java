/*
 * Serializable holder for a single meal voucher number, set in the constructor and read or
 * replaced through its getter and setter.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import java.io.Serializable;

/**
 * @Destrpiction 餐券列表Url传的参数
 */
public class MealCouponUrlData implements Serializable {
    private String meal_voucher_number = "";

    public MealCouponUrlData(String meal_voucher_number) {
        this.meal_voucher_number = meal_voucher_number;
    }

    public String getMeal_voucher_number() {
        return meal_voucher_number;
    }

    public void setMeal_voucher_number(String meal_voucher_number) {
        this.meal_voucher_number = meal_voucher_number;
    }
}
