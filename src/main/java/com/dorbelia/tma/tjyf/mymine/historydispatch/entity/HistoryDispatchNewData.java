/*
 * Holds the fields of one history dispatch record as a mutable bean, where each private field has
 * a public getter and setter that read or assign it directly, with no validation, conversion or
 * side effects. Text and some amounts are kept in String fields, while weights, fees, prices and
 * the int codes are primitives. An instance built with the no-argument constructor therefore
 * starts with null, 0 and 0.0f values until its setters run. Implementing Serializable lets the
 * whole record travel as one object wherever a Serializable is accepted.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's members. Adding, removing
 * or retyping a member changes that value, and bytes serialized before such a change then fail to
 * deserialize into the changed class.
 */
public class HistoryDispatchNewData implements Serializable {

    /**
     * Both mileage fields are Strings stored exactly as given, so any numeric use has to parse
     * them and handle null or non-numeric text itself.
     */
    private String mileage;//里程
    private String pj_mileage;//里程
    private String plate;//车牌号
    private String start_total_address;//出发地
    private String end_total_address;//目的地
    private String shipping_serial_number;//托运单号
    private String dispatch_serial_number;//调度单号
    /**
     * An unset int reads as 0, so a 0 in any of these code fields cannot be told apart from a
     * value that was never assigned.
     */
    private int release_type;//发布类型
    private int dispatch_state;//调度状态
    private String dispatch_time;//调度时间
    /**
     * Weights are float, which keeps only about seven significant decimal digits and holds most
     * decimal fractions approximately; for example, 0.1f is stored as roughly 0.100000001. Exact
     * equality checks or running totals on these fields can therefore be off in the last digits.
     */
    private float gross_weight;//重量
    private int valuation_method;//计价方式
    /**
     * The two payment amounts are Strings, unlike carrier_price, msg_fee and service_fee, which
     * are float. Code that combines them must parse these first, and they keep whatever formatting
     * they were set with.
     */
    private String payment_tax_price;//付款含税金额
    private String payment_price;//付款不含税金额
    private float msg_fee;//短信费
    private int if_invoice;//发票
    private float service_fee;//服务费
    private int if_difference;//差额单
    private float confirmation_weight;//确认重量
    private int thirdparty_pay_state;//付款状态
    private String beneficiary_name;//收款人
    private String driver_phone;//司机号码
    private String driver_name;//司机
    private String carrier_company_name;//承运公司名称
    private float carrier_price;//承运金额
    private String order_serial_number;//订单号
    private float dispatch_weight;//调度重量
    private float loading_weight;//装货重量
    private int carrier_type;//承运类型
    private String issue_company_name;
    private int qysx;//权益上限处理
    private String dispatch_id;
    private String shipper_company_name;//公司名称
    /**
     * payment_weight is a String even though the other weights are float, so it needs the same
     * parse-before-use handling as the payment amounts.
     */
    private String payment_weight;//付款重量

    /**
     * Each setter stores its argument as is, including null for String fields, and each getter
     * returns the stored value unchanged. The accessor pairs follow an order unrelated to the
     * field declarations.
     */
    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setPayment_price(String payment_price) {
        this.payment_price = payment_price;
    }

    public String getPayment_price() {
        return payment_price;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setConfirmation_weight(float confirmation_weight) {
        this.confirmation_weight = confirmation_weight;
    }

    public float getConfirmation_weight() {
        return confirmation_weight;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }

    public int getCarrier_type() {
        return carrier_type;
    }

    public void setMsg_fee(float msg_fee) {
        this.msg_fee = msg_fee;
    }

    public float getMsg_fee() {
        return msg_fee;
    }

    public void setPj_mileage(String pj_mileage) {
        this.pj_mileage = pj_mileage;
    }

    public String getPj_mileage() {
        return pj_mileage;
    }

    public void setDispatch_state(int dispatch_state) {
        this.dispatch_state = dispatch_state;
    }

    public int getDispatch_state() {
        return dispatch_state;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setGross_weight(float gross_weight) {
        this.gross_weight = gross_weight;
    }

    public float getGross_weight() {
        return gross_weight;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMileage() {
        return mileage;
    }

    public void setShipping_serial_number(String shipping_serial_number) {
        this.shipping_serial_number = shipping_serial_number;
    }

    public String getShipping_serial_number() {
        return shipping_serial_number;
    }

    public void setDispatch_time(String dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    public String getDispatch_time() {
        return dispatch_time;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    public void setPayment_tax_price(String payment_tax_price) {
        this.payment_tax_price = payment_tax_price;
    }

    public String getPayment_tax_price() {
        return payment_tax_price;
    }

    public void setService_fee(float service_fee) {
        this.service_fee = service_fee;
    }

    public float getService_fee() {
        return service_fee;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    public int getRelease_type() {
        return release_type;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setThirdparty_pay_state(int thirdparty_pay_state) {
        this.thirdparty_pay_state = thirdparty_pay_state;
    }

    public int getThirdparty_pay_state() {
        return thirdparty_pay_state;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setCarrier_price(float carrier_price) {
        this.carrier_price = carrier_price;
    }

    public float getCarrier_price() {
        return carrier_price;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setIf_difference(int if_difference) {
        this.if_difference = if_difference;
    }

    public int getIf_difference() {
        return if_difference;
    }

    public void setQysx(int qysx) {
        this.qysx = qysx;
    }

    public int getQysx() {
        return qysx;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setLoading_weight(float loading_weight) {
        this.loading_weight = loading_weight;
    }

    public float getLoading_weight() {
        return loading_weight;
    }

    public void setPayment_weight(String payment_weight) {
        this.payment_weight = payment_weight;
    }

    public String getPayment_weight() {
        return payment_weight;
    }

    public void setIssue_company_name(String issue_company_name) {
        this.issue_company_name = issue_company_name;
    }

    public String getIssue_company_name() {
        return issue_company_name;
    }

    public void setDispatch_weight(float dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public float getDispatch_weight() {
        return dispatch_weight;
    }
}
