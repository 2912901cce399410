/*
 * Carries the details of one wallet transaction: amounts, freight, fees, both parties, dispatch
 * data and status. Almost all of them are Strings, and carrier_mode and transaction_type are ints.
 * Values enter only through setters and leave through getters, with no conversion or checks. Six
 * fields start as an empty string, so callers that read them before any setter get "" back; the
 * rest start as null or 0. toString prints twenty of the twenty-six fields.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail.entity;

import java.io.Serializable;

public class TransActionDetailData implements Serializable {

    /**
     * odcp_price is declared apart from the other fields, with its own accessor pair. It starts
     * null and does not appear in the toString output, so it has to be logged separately when
     * debugging.
     */
    private String odcp_price;

    public String getOdcp_price() {
        return odcp_price;
    }

    public void setOdcp_price(String odcp_price) {
        this.odcp_price = odcp_price;
    }

    /**
     * note and plate default to an empty string, so getNote and getPlate return "" until they are
     * set; passing null to their setters still stores null.
     */
    private String note = "";
    /**
     * All the money-like fields (tran_amount, total_freight, hand_fee, price,
     * actual_carrier_amount, subsidized_freight) are text and never parsed here, so their number
     * format is set by whoever fills them.
     */
    private String tran_amount;
    private String order_serial_number;
    private String total_freight;
    /**
     * carrier_mode is an int and reads 0 until it is set; no range is checked, so any int the
     * caller passes is kept.
     */
    private int carrier_mode;
    private String payee_user_id;
    private String dispatch_id;
    private String plate ="";
    /**
     * transaction_type is an int here, while PlatformTradingData keeps a field of the same name as
     * a String, so a value copied between the two classes needs a conversion.
     */
    private int transaction_type;
    private String payer;
    private String operator_company_name;
    private String hand_fee;
    private String pay_submit_date;
    private String price;
    private String transaction_name;
    /**
     * PlatformTradingData keeps its id as an int, but this id is a String and starts null.
     */
    private String id;
    private String actual_carrier_amount;
    private String payer_user_id;
    private String subsidized_freight;
    private String status;
    /**
     * These four start as an empty string, like note and plate, and none of them is printed by
     * toString.
     */
    private String shipper_company_name = "";
    private String source_company = "";
    private String frozen_amount = "";
    private String unfrozen_amount = "";
    /**
     * dispatch_add_time starts null and is also left out of toString.
     */
    private String dispatch_add_time;

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getUnfrozen_amount() {
        return unfrozen_amount;
    }

    public void setUnfrozen_amount(String unfrozen_amount) {
        this.unfrozen_amount = unfrozen_amount;
    }


    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public void setSource_company(String source_company) {
        this.source_company = source_company;
    }

    public String getSource_company() {
        return source_company;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public String getPayee_user_id() {
        return payee_user_id;
    }

    public void setPayee_user_id(String payee_user_id) {
        this.payee_user_id = payee_user_id;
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

    public int getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }

    public String getHand_fee() {
        return hand_fee;
    }

    public void setHand_fee(String hand_fee) {
        this.hand_fee = hand_fee;
    }

    public String getPay_submit_date() {
        return pay_submit_date;
    }

    public void setPay_submit_date(String pay_submit_date) {
        this.pay_submit_date = pay_submit_date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTransaction_name() {
        return transaction_name;
    }

    public void setTransaction_name(String transaction_name) {
        this.transaction_name = transaction_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setActual_carrier_amount(String actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }

    public String getPayer_user_id() {
        return payer_user_id;
    }

    public void setPayer_user_id(String payer_user_id) {
        this.payer_user_id = payer_user_id;
    }

    public String getSubsidized_freight() {
        return subsidized_freight;
    }

    public void setSubsidized_freight(String subsidized_freight) {
        this.subsidized_freight = subsidized_freight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDispatch_add_time() {
        return dispatch_add_time;
    }

    public void setDispatch_add_time(String dispatch_add_time) {
        this.dispatch_add_time = dispatch_add_time;
    }

    /**
     * Builds a one-line dump of twenty fields. Text fields are quoted and the two ints are not;
     * odcp_price, shipper_company_name, source_company, frozen_amount, unfrozen_amount and
     * dispatch_add_time are omitted.
     */
    @Override
    public String toString() {
        return "TransActionDetailData{" +
                "note='" + note + '\'' +
                ", tran_amount='" + tran_amount + '\'' +
                ", order_serial_number='" + order_serial_number + '\'' +
                ", total_freight='" + total_freight + '\'' +
                ", carrier_mode=" + carrier_mode +
                ", payee_user_id='" + payee_user_id + '\'' +
                ", dispatch_id='" + dispatch_id + '\'' +
                ", plate='" + plate + '\'' +
                ", transaction_type=" + transaction_type +
                ", payer='" + payer + '\'' +
                ", operator_company_name='" + operator_company_name + '\'' +
                ", hand_fee='" + hand_fee + '\'' +
                ", pay_submit_date='" + pay_submit_date + '\'' +
                ", price='" + price + '\'' +
                ", transaction_name='" + transaction_name + '\'' +
                ", id='" + id + '\'' +
                ", actual_carrier_amount='" + actual_carrier_amount + '\'' +
                ", payer_user_id='" + payer_user_id + '\'' +
                ", subsidized_freight='" + subsidized_freight + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
