/*
 * Carries the details of one outgoing transaction, including payer, plate, dispatch id, amounts,
 * dates and a list of withdrawal addresses, in a mutable bean with plain getters and setters.
 * Amount types are mixed: hand_fee, price and actual_carrier_amount are double, while
 * subsidized_freight, total_freight and tran_amount are strings that must be parsed before any
 * arithmetic. Only two fields start with set values, dispatch_id as an empty string and
 * carrier_mode as 1. Every other field keeps the Java default until its setter runs.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity;

import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;

import java.util.List;

/**
 * 交易明细——出账
 */
public class TransactionOutData {
    private String id;
    private String payer;//支付人
    private double hand_fee;//手续费
    private String plate;//车牌
    /**
     * Starts as an empty string, so getDispatch_id returns non-null unless a caller explicitly
     * sets null.
     */
    private String dispatch_id = "";//调度id
    /**
     * Held as a String, unlike the double amounts below, so it may be null or non-numeric.
     */
    private String subsidized_freight;

    public String getSubsidized_freight() {
        return subsidized_freight;
    }

    public void setSubsidized_freight(String subsidized_freight) {
        this.subsidized_freight = subsidized_freight;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    /**
     * Declared below its accessors; Java lets methods use a field declared later, so this order
     * has no effect.
     */
    private String total_freight;

    /**
     * Defaults to 1 rather than 0, so a new object reports 1 until setCarrier_mode overrides it.
     */
    private int carrier_mode =1;
    private List<WithdrawAddressData> withdrawAddressDataList;//提现地址
    private String pay_submit_date;// 提交支付日期
    private String tran_amount;//交易金额
    private String order_serial_number;//订单流水号


    private double price;
    private double actual_carrier_amount;
    private String operator_company_name;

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

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * object; it is null until the setter runs.
     */
    public List<WithdrawAddressData> getWithdrawAddressDataList() {
        return withdrawAddressDataList;
    }

    /**
     * Keeps the given reference without copying it, so the caller and this object share one list.
     */
    public void setWithdrawAddressDataList(List<WithdrawAddressData> withdrawAddressDataList) {
        this.withdrawAddressDataList = withdrawAddressDataList;
    }

    public String getPay_submit_date() {
        return pay_submit_date;
    }

    public void setPay_submit_date(String pay_submit_date) {
        this.pay_submit_date = pay_submit_date;
    }
    public String getTran_amount() {
        return tran_amount;
    }
    public void setTran_amount(String tran_amount) {
        this.tran_amount = tran_amount;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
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

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public double getHand_fee() {
        return hand_fee;
    }

    public void setHand_fee(double hand_fee) {
        this.hand_fee = hand_fee;
    }


}
