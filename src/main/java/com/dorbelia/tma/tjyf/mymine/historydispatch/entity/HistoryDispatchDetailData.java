/*
 * Holds the detail view of one historical dispatch as a flat serializable bean with fewer fields
 * than the list record in the same package, each reached through a setter and getter that store or
 * return the value unchanged. Several shared names carry different types here: payment_price,
 * confirmation_weight, service_fee, loading_weight and dispatch_weight are float rather than
 * double, payment_total is a float instead of a String, and msg_fee is a String instead of a
 * double, so copying between the two classes needs explicit conversion.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch.entity;

import java.io.Serializable;

/*
 * 历史调度详情
 */
public class HistoryDispatchDetailData implements Serializable {

    /**
     * As in the list class, no serialVersionUID is declared, so Java derives one from these
     * fields; any field change makes earlier serialized instances unreadable with an
     * InvalidClassException.
     */
    private String dispatch_serial_number;
    private String end_total_address;
    /**
     * A float keeps about seven significant digits, so the value set is rounded to the nearest
     * float: 123456.78 is held as 123456.78125, because floats between 65536 and 131072 step by
     * 0.0078125.
     */
    private float payment_price;
    private int if_invoice;
    private String loading_user;
    private String pound_list;
    private String dispatch_id;
    /**
     * Float weights share the same precision limit as the money fields and start at 0 when never
     * set.
     */
    private float confirmation_weight;
    private String plate;
    private String start_total_address;
    /**
     * Numeric here but text in the list class, so moving a value across needs a parse one way and
     * a format the other, plus the float rounding shown above.
     */
    private float payment_total;
    private String consignee_phone;
    private String beneficiary_name;
    /**
     * msg_fee and is_msg_fee are two separate strings; nothing here ties the flag to the amount or
     * checks that either holds a number.
     */
    private String msg_fee;
    private String loading_time;
    /**
     * Integer codes default to 0 and accept any int; no allowed values are defined in this class.
     */
    private int dispatch_state;
    private int valuation_method;
    private String carrier_name;
    /**
     * Dates and times are unparsed text, stored and returned exactly as given.
     */
    private String payment_date;
    private String mileage;
    private String shipping_serial_number;
    private String goods_name;
    private String deliver_time;
    private String dispatch_time;
    private String consignee;
    private float service_fee;
    private String driver_phone;
    private String confirmation_time;
    private int thirdparty_pay_state;
    private String driver_name;
    private String carrier_company_name;
    private String payment_operator;
    private String loading_phone;
    private String shipper_company_name;
    private String is_msg_fee;
    private String receipt;
    private float loading_weight;
    private String issue_company_name;
    private float dispatch_weight;

    /**
     * Each setter here overwrites only its own field, null included, and each getter returns that
     * field as stored, so the pairs work in any order with no cross-field effects.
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

    /**
     * The parameter is float, so a caller holding a double must cast it explicitly, and that cast
     * rounds to float precision.
     */
    public void setPayment_price(float payment_price) {
        this.payment_price = payment_price;
    }

    public float getPayment_price() {
        return payment_price;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setLoading_user(String loading_user) {
        this.loading_user = loading_user;
    }

    public String getLoading_user() {
        return loading_user;
    }

    public void setPound_list(String pound_list) {
        this.pound_list = pound_list;
    }

    public String getPound_list() {
        return pound_list;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setConfirmation_weight(float confirmation_weight) {
        this.confirmation_weight = confirmation_weight;
    }

    public float getConfirmation_weight() {
        return confirmation_weight;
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

    public void setPayment_total(float payment_total) {
        this.payment_total = payment_total;
    }

    public float getPayment_total() {
        return payment_total;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setBeneficiary_name(String beneficiary_name) {
        this.beneficiary_name = beneficiary_name;
    }

    public String getBeneficiary_name() {
        return beneficiary_name;
    }

    public void setMsg_fee(String msg_fee) {
        this.msg_fee = msg_fee;
    }

    public String getMsg_fee() {
        return msg_fee;
    }

    public void setLoading_time(String loading_time) {
        this.loading_time = loading_time;
    }

    public String getLoading_time() {
        return loading_time;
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

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getPayment_date() {
        return payment_date;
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

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDispatch_time(String dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    public String getDispatch_time() {
        return dispatch_time;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * Stores the fee only; payment_total is not recomputed from it.
     */
    public void setService_fee(float service_fee) {
        this.service_fee = service_fee;
    }

    public float getService_fee() {
        return service_fee;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setConfirmation_time(String confirmation_time) {
        this.confirmation_time = confirmation_time;
    }

    public String getConfirmation_time() {
        return confirmation_time;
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

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setPayment_operator(String payment_operator) {
        this.payment_operator = payment_operator;
    }

    public String getPayment_operator() {
        return payment_operator;
    }

    public void setLoading_phone(String loading_phone) {
        this.loading_phone = loading_phone;
    }

    public String getLoading_phone() {
        return loading_phone;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    /**
     * Stored unchanged; no check is made against msg_fee.
     */
    public void setIs_msg_fee(String is_msg_fee) {
        this.is_msg_fee = is_msg_fee;
    }

    public String getIs_msg_fee() {
        return is_msg_fee;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setLoading_weight(float loading_weight) {
        this.loading_weight = loading_weight;
    }

    public float getLoading_weight() {
        return loading_weight;
    }

    public void setIssue_company_name(String issue_company_name) {
        this.issue_company_name = issue_company_name;
    }

    public String getIssue_company_name() {
        return issue_company_name;
    }

    /**
     * Takes a float like the other weights; loading_weight and confirmation_weight are not
     * touched.
     */
    public void setDispatch_weight(float dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public float getDispatch_weight() {
        return dispatch_weight;
    }
}
