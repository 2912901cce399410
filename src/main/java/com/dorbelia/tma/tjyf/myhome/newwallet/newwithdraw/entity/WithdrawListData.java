/*
 * Holds the data for one withdrawal list entry: ids, vehicle plate, company names, freight and
 * amount values, integer flags and a list of start/end address pairs. Each field is read and
 * written through a plain getter and setter pair with no validation or conversion, so a getter
 * returns exactly what was last stored. Two fields start with non-default values, and the rest
 * start as null or zero.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity;

import java.util.List;

public class WithdrawListData {
    private String id;
    private String add_time;
    private String plate;
    private String shipper_company_name;
    private String dispatch_id;
    private int qysx;
    /**
     * Freight total is kept as text, unlike price and actual_carrier_amount below, which are
     * doubles; nothing here parses or formats it, so both are left to whoever sets or reads it.
     */
    private String total_freight;
    private String shipper_company_id;
    private String dispatch_serial_number;
    private String operator_company_name;
    /**
     * Held as a double, and this class applies no rounding on set or get.
     */
    private double price;
    private double actual_carrier_amount;
    /**
     * Stores the list reference the setter receives; it has no default, so it is null until set.
     */
    private List<WithdrawAddressData> withdrawAddressDataList;
    private int carrier_mode;
    private String withdraw_tips;
    /**
     * Integer flags such as this one are stored as given, with no range enforced here.
     */
    private int is_withdraw;
    /**
     * Starts as an empty string, so the getter returns "" rather than null when no value was ever
     * set; an explicit set to null still stores null.
     */
    private String settlement_period_time = "";
    private int tran_type;
    private int current_bank;
    /**
     * Starts at 2 instead of the int default 0, so an object whose value was never set reports 2.
     */
    private int is_show_dispatch_info = 2 ;

    public int getIs_show_dispatch_info() {
        return is_show_dispatch_info;
    }

    public void setIs_show_dispatch_info(int is_show_dispatch_info) {
        this.is_show_dispatch_info = is_show_dispatch_info;
    }

    public int getCurrent_bank() {
        return current_bank;
    }

    public void setCurrent_bank(int current_bank) {
        this.current_bank = current_bank;
    }

    public int getTran_type() {
        return tran_type;
    }

    public void setTran_type(int tran_type) {
        this.tran_type = tran_type;
    }

    public String getSettlement_period_time() {
        return settlement_period_time;
    }

    public void setSettlement_period_time(String settlement_period_time) {
        this.settlement_period_time = settlement_period_time;
    }

    public int getIs_withdraw() {
        return is_withdraw;
    }

    public void setIs_withdraw(int is_withdraw) {
        this.is_withdraw = is_withdraw;
    }

    public String getWithdraw_tips() {
        return withdraw_tips;
    }

    public void setWithdraw_tips(String withdraw_tips) {
        this.withdraw_tips = withdraw_tips;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setActual_carrier_amount(double actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * object's contents.
     */
    public List<WithdrawAddressData> getWithdrawAddressDataList() {
        return withdrawAddressDataList;
    }

    public void setWithdrawAddressDataList(List<WithdrawAddressData> withdrawAddressDataList) {
        this.withdrawAddressDataList = withdrawAddressDataList;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public int getQysx() {
        return qysx;
    }

    public void setQysx(int qysx) {
        this.qysx = qysx;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
