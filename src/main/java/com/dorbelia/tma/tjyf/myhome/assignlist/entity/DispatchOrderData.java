/*
 * Holds one dispatch order as a plain serializable record. Each field has a getter and a setter
 * that store or return the value unchanged, with no validation, parsing or derived values. Some
 * amounts are kept as String and others as float, so code reading them must know which is which.
 * The class implements Serializable without declaring a serialVersionUID, so the JVM derives one
 * from the class structure. Adding, removing or retyping a field therefore changes it, and data
 * written with the earlier shape can no longer be read back.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import java.io.Serializable;

public class DispatchOrderData implements Serializable {
    /**
     * Kept as a String although dispatch_amount, price and total_amount are floats. Any arithmetic
     * needs the caller to parse it, and an unset value is null, not zero.
     */
    private String actual_carrier_amount;
    /**
     * Stored as whatever text was set. No format is parsed or checked here, so sorting or
     * comparing by it is a plain string operation.
     */
    private String add_time;
    private String carrier_company_id;
    private String carrier_company_name;
    private String carrier_department_id;
    /**
     * Primitive int codes such as this one default to 0 when never set. An unset value therefore
     * reads the same as an explicit 0.
     */
    private int carrier_mode;
    private int carrier_type;
    /**
     * float amounts keep about seven significant decimal digits with binary rounding, so a value
     * like 0.1 is stored inexactly. An unset float reads as 0.0.
     */
    private float dispatch_amount;
    private String id;
    private int if_invoice;
    private int is_msg_fee;
    /**
     * line_id is the only identifier held as an int; the other ids are Strings and stay null until
     * set.
     */
    private int line_id;
    private String operator;
    private String operator_name;
    private int payment_method;
    private String plate;
    private float price;
    private int release_type;
    private String serial_number;
    private String shipper_company_id;
    private String shipper_company_name;
    private String shipping_id;
    private String shipping_serial_number;
    private float single_weight;
    /**
     * Any int is accepted; this class does not restrict the range.
     */
    private int state;
    private float tax_point;
    private float total_amount;
    /**
     * Text like actual_carrier_amount, while total_amount beside it is a float; the two are never
     * reconciled here.
     */
    private String total_freight;
    private int valuation_method;
    /**
     * Plain int with no increment logic in this class; it changes only through setVersion.
     */
    private int version;
    /**
     * Stored independently of price and tax_point. Nothing here computes one from the others, so
     * callers must keep them consistent.
     */
    private float tax_price;
    private int main_company_qysx;//企业属性

    private String main_company_name;//关联的主企业名字

    public String getMain_company_name() {
        return main_company_name;
    }

    public void setMain_company_name(String main_company_name) {
        this.main_company_name = main_company_name;
    }

    public int getMain_company_qysx() {
        return main_company_qysx;
    }

    public void setMain_company_qysx(int main_company_qysx) {
        this.main_company_qysx = main_company_qysx;
    }

    public float getTax_price() {
        return tax_price;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    /**
     * Returns the text exactly as set, or null when no setter call stored a value.
     */
    public String getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setActual_carrier_amount(String actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }


    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_department_id(String carrier_department_id) {
        this.carrier_department_id = carrier_department_id;
    }

    public String getCarrier_department_id() {
        return carrier_department_id;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }

    public int getCarrier_type() {
        return carrier_type;
    }

    public void setDispatch_amount(float dispatch_amount) {
        this.dispatch_amount = dispatch_amount;
    }

    public float getDispatch_amount() {
        return dispatch_amount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIs_msg_fee(int is_msg_fee) {
        this.is_msg_fee = is_msg_fee;
    }

    public int getIs_msg_fee() {
        return is_msg_fee;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public int getLine_id() {
        return line_id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPrice() {
        return price;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    public int getRelease_type() {
        return release_type;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_serial_number(String shipping_serial_number) {
        this.shipping_serial_number = shipping_serial_number;
    }

    public String getShipping_serial_number() {
        return shipping_serial_number;
    }

    public void setSingle_weight(float single_weight) {
        this.single_weight = single_weight;
    }

    public float getSingle_weight() {
        return single_weight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setTax_point(float tax_point) {
        this.tax_point = tax_point;
    }

    public float getTax_point() {
        return tax_point;
    }

    /**
     * Stores the float as given; it is not recomputed from price, single_weight or
     * dispatch_amount.
     */
    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
