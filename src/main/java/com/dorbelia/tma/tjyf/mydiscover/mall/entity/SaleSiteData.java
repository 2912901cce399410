/*
 * Describes one sales outlet offering a product as a serializable bean: outlet id and name, the
 * coupons claimed there, sales, stock and total counts, a ReferrerData list, a special note and a
 * selection flag. Accessors only read and write, storing and returning both lists by reference, so
 * changes made through a returned list appear here. outlets_name and special_remark start empty,
 * the lists start null and isCheck starts false.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 销售站点
 */

public class SaleSiteData implements Serializable {
    /**
     * Held apart from outlets_id; setting one leaves the other unchanged.
     */
    private int id;//商品id
    private String outlets_name="";
    private int outlets_id;
    private ArrayList<MallCouponData> listYymallCoupons;///领取的优惠券
    private boolean isCheck = false;//是否选中代下单
    /**
     * Sales, stock and total are stored independently, so setting stock to 5 leaves total_number
     * as it was; no sum is enforced.
     */
    private int sell_number;//销售量
    private int stock_number;//库存
    private int total_number;//总量
    private ArrayList<ReferrerData> department_list;
    private String special_remark = "";//特殊说明

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    public ArrayList<ReferrerData> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(ArrayList<ReferrerData> department_list) {
        this.department_list = department_list;
    }

    public int getSell_number() {
        return sell_number;
    }

    public void setSell_number(int sell_number) {
        this.sell_number = sell_number;
    }

    public int getStock_number() {
        return stock_number;
    }

    public void setStock_number(int stock_number) {
        this.stock_number = stock_number;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<MallCouponData> getListYymallCoupons() {
        return listYymallCoupons;
    }

    public void setListYymallCoupons(ArrayList<MallCouponData> listYymallCoupons) {
        this.listYymallCoupons = listYymallCoupons;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOutlets_id() {
        return outlets_id;
    }

    public void setOutlets_id(int outlets_id) {
        this.outlets_id = outlets_id;
    }

    public String getOutlets_name() {
        return outlets_name;
    }

    public void setOutlets_name(String outlets_name) {
        this.outlets_name = outlets_name;
    }
}
