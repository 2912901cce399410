/*
 * Holds one historical dispatch record as a flat, mutable bean: each private field has one public
 * setter that stores its argument unchanged and one getter that returns it unchanged, with no
 * validation, conversion or cross-field logic. String fields start as null and numeric fields as 0
 * until set, so a getter cannot tell a never-set number from an explicit zero. Because it
 * implements Serializable and no field is transient, standard Java serialization writes every
 * field of an instance.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch.entity;

import java.io.Serializable;

/**
 * 历史调度实体类
 */

public class HistoryDispatchData implements Serializable {

    /**
     * Field names use underscores, and each accessor repeats the name after get/set (getArea_name,
     * setArea_name), so under JavaBeans naming the property is area_name, the same as the field;
     * renaming the field or its accessors changes the property name a bean-based mapper sees.
     */
    private String area_name;
    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping any field here changes that value, and previously serialized instances
     * then fail to read back with an InvalidClassException.
     */
    private String dispatch_serial_number;
    private String end_province;
    private String end_total_address;
    private String shipping_id;
    /**
     * Fractional money and weight values in this class are doubles, which hold binary fractions,
     * so a decimal like 0.1 is stored as the nearest double and adding 0.1 and 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double shipper_tax_price;
    private String driver_id;
    /**
     * Times and dates here are kept as plain strings; the class neither parses nor checks their
     * format, so any text, null included, is stored and returned as given.
     */
    private String carrier_time;
    private String dispatch_id;
    /**
     * Kept as text here although the detail class holds a field of the same name as a float; no
     * parsing happens in this class, so any numeric conversion and format checking fall to the
     * code that reads or writes it.
     */
    private String payment_total;
    private String beneficiary_name;
    /**
     * Integer codes like this one start at 0 when the setter is never called; the class defines no
     * allowed values, so any int, negative ones included, is accepted and returned unchanged.
     */
    private int carrier_type;
    private String issue_company_id;
    private int carrier_total_amount;
    private String start_province;
    private String start_city;
    /**
     * Whole numbers only: a caller holding a fractional weight must convert before calling the
     * setter, and a cast such as (int) 12.9 truncates to 12 rather than rounding to 13.
     */
    private int gross_weight;
    private String end_city;
    private String payment_method;
    private String payment_date;//支付时间
    /**
     * Mileage is held as text while pj_mileage further down is a double; the two are separate
     * fields and nothing in this class keeps them in step.
     */
    private String mileage;
    private String shipping_serial_number;
    private String end_area;
    /**
     * Like payment_total, a text value that this class never parses or checks against the numeric
     * tax price fields.
     */
    private String payment_tax_total;
    private String goods_name;
    private String order_serial_number;
    private String dispatch_time;
    private String consignee;
    private int carrier_mode;
    private int release_type;
    private String driver_phone;
    private int thirdparty_pay_state;
    private int carrier_total_kg;
    private String carrier_contract_no;
    private String shipper_company_id;
    private String beneficiary_id;
    /**
     * Carrier and shipper prices are independent inputs; no method here computes one price from
     * another or from a weight.
     */
    private double carrier_price;
    private String carrier_company_name;
    private String district;
    private int qysx;
    private double carrier_tax_price;
    private String shipper_company_name;
    private String loading_phone;
    private String receipt;
    private String shipping_contract_no;
    /**
     * loading_weight, dispatch_weight and confirmation_weight are three separate doubles; none is
     * derived from another and no ordering or equality between them is enforced here.
     */
    private double loading_weight;
    private String order_id;
    /**
     * diff_price, tax_diff_price and diff_sign are stored values only: the class does not subtract
     * carrier_price from shipper_price or apply diff_sign to anything, so the caller must set them
     * consistently.
     */
    private double diff_price;
    private double dispatch_weight;
    private double payment_price;
    private int if_invoice;
    private double tax_point;//税点
    private String loading_user;
    private String pound_list;
    private double confirmation_weight;
    private String carrier_company_id;
    private String plate;
    private String start_total_address;
    private String consignee_phone;
    private String carrier_id;
    /**
     * Paired with carrier_price above only by name; setting one leaves the other untouched.
     */
    private double shipper_price;
    private double msg_fee;
    private String loading_time;
    private int dispatch_state;
    private double pj_mileage;
    private int valuation_method;
    private double tax_diff_price;
    private String carrier_name;
    private String deliver_time;
    private double payment_tax_price;
    private String beneficiary_type;
    private int diff_sign;
    private int handling_times;
    private double service_fee;
    private String confirmation_time;
    private String unloading_img;
    private String issuer_name;
    private String driver_name;
    private String issuer_id;
    private int release_scope;
    private String loading_img;
    private String payment_operator;
    private String start_area;
    private String issue_time;
    private double payment_hand_fee;
    private String remarks;
    /**
     * The only weight kept as a String; unlike the double weights it defaults to null rather than
     * 0 when never set.
     */
    private String payment_weight;
    private String issue_company_name;

    /**
     * Every setter in this class overwrites its own field with the argument, null included, and
     * every getter returns that field as stored; no method reads or changes another field, so the
     * pairs can be called in any order and repeated calls simply replace the value.
     */
    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    /**
     * Sets only the tax price; shipper_price and tax_point are not consulted, so no tax is
     * computed from them here.
     */
    public void setShipper_tax_price(double shipper_tax_price) {
        this.shipper_tax_price = shipper_tax_price;
    }

    public double getShipper_tax_price() {
        return shipper_tax_price;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setCarrier_time(String carrier_time) {
        this.carrier_time = carrier_time;
    }

    public String getCarrier_time() {
        return carrier_time;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setPayment_total(String payment_total) {
        this.payment_total = payment_total;
    }

    public String getPayment_total() {
        return payment_total;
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

    public void setIssue_company_id(String issue_company_id) {
        this.issue_company_id = issue_company_id;
    }

    public String getIssue_company_id() {
        return issue_company_id;
    }

    public void setCarrier_total_amount(int carrier_total_amount) {
        this.carrier_total_amount = carrier_total_amount;
    }

    public int getCarrier_total_amount() {
        return carrier_total_amount;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province() {
        return start_province;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_city() {
        return start_city;
    }

    /**
     * Takes an int, so a double weight passed by a caller needs an explicit cast, which truncates
     * any fraction.
     */
    public void setGross_weight(int gross_weight) {
        this.gross_weight = gross_weight;
    }

    public int getGross_weight() {
        return gross_weight;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPayment_method() {
        return payment_method;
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

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setPayment_tax_total(String payment_tax_total) {
        this.payment_tax_total = payment_tax_total;
    }

    public String getPayment_tax_total() {
        return payment_tax_total;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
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

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getCarrier_mode() {
        return carrier_mode;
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

    public void setCarrier_total_kg(int carrier_total_kg) {
        this.carrier_total_kg = carrier_total_kg;
    }

    public int getCarrier_total_kg() {
        return carrier_total_kg;
    }

    public void setCarrier_contract_no(String carrier_contract_no) {
        this.carrier_contract_no = carrier_contract_no;
    }

    public String getCarrier_contract_no() {
        return carrier_contract_no;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }

    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setBeneficiary_id(String beneficiary_id) {
        this.beneficiary_id = beneficiary_id;
    }

    public String getBeneficiary_id() {
        return beneficiary_id;
    }

    public void setCarrier_price(double carrier_price) {
        this.carrier_price = carrier_price;
    }

    public double getCarrier_price() {
        return carrier_price;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setQysx(int qysx) {
        this.qysx = qysx;
    }

    public int getQysx() {
        return qysx;
    }

    public void setCarrier_tax_price(double carrier_tax_price) {
        this.carrier_tax_price = carrier_tax_price;
    }

    public double getCarrier_tax_price() {
        return carrier_tax_price;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setLoading_phone(String loading_phone) {
        this.loading_phone = loading_phone;
    }

    public String getLoading_phone() {
        return loading_phone;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setShipping_contract_no(String shipping_contract_no) {
        this.shipping_contract_no = shipping_contract_no;
    }

    public String getShipping_contract_no() {
        return shipping_contract_no;
    }

    public void setLoading_weight(double loading_weight) {
        this.loading_weight = loading_weight;
    }

    public double getLoading_weight() {
        return loading_weight;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setDiff_price(double diff_price) {
        this.diff_price = diff_price;
    }

    public double getDiff_price() {
        return diff_price;
    }

    public void setDispatch_weight(double dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public double getDispatch_weight() {
        return dispatch_weight;
    }

    public void setPayment_price(double payment_price) {
        this.payment_price = payment_price;
    }

    public double getPayment_price() {
        return payment_price;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    /**
     * Returns 0 both when the flag was never set and when 0 was set explicitly.
     */
    public int getIf_invoice() {
        return if_invoice;
    }

    public void setTax_point(double tax_point) {
        this.tax_point = tax_point;
    }

    public double getTax_point() {
        return tax_point;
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

    public void setConfirmation_weight(double confirmation_weight) {
        this.confirmation_weight = confirmation_weight;
    }

    public double getConfirmation_weight() {
        return confirmation_weight;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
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

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setCarrier_id(String carrier_id) {
        this.carrier_id = carrier_id;
    }

    public String getCarrier_id() {
        return carrier_id;
    }

    public void setShipper_price(double shipper_price) {
        this.shipper_price = shipper_price;
    }

    public double getShipper_price() {
        return shipper_price;
    }

    public void setMsg_fee(double msg_fee) {
        this.msg_fee = msg_fee;
    }

    public double getMsg_fee() {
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

    /**
     * Independent of setMileage; calling one does not update the other field.
     */
    public void setPj_mileage(double pj_mileage) {
        this.pj_mileage = pj_mileage;
    }

    public double getPj_mileage() {
        return pj_mileage;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    /**
     * Stores the value as given; it is not derived from diff_price or the tax price fields.
     */
    public void setTax_diff_price(double tax_diff_price) {
        this.tax_diff_price = tax_diff_price;
    }

    public double getTax_diff_price() {
        return tax_diff_price;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setPayment_tax_price(double payment_tax_price) {
        this.payment_tax_price = payment_tax_price;
    }

    public double getPayment_tax_price() {
        return payment_tax_price;
    }

    public void setBeneficiary_type(String beneficiary_type) {
        this.beneficiary_type = beneficiary_type;
    }

    public String getBeneficiary_type() {
        return beneficiary_type;
    }

    /**
     * Accepts any int; no sign is applied to diff_price or tax_diff_price by this class.
     */
    public void setDiff_sign(int diff_sign) {
        this.diff_sign = diff_sign;
    }

    public int getDiff_sign() {
        return diff_sign;
    }

    public void setHandling_times(int handling_times) {
        this.handling_times = handling_times;
    }

    public int getHandling_times() {
        return handling_times;
    }

    public void setService_fee(double service_fee) {
        this.service_fee = service_fee;
    }

    public double getService_fee() {
        return service_fee;
    }

    public void setConfirmation_time(String confirmation_time) {
        this.confirmation_time = confirmation_time;
    }

    public String getConfirmation_time() {
        return confirmation_time;
    }

    public void setUnloading_img(String unloading_img) {
        this.unloading_img = unloading_img;
    }

    public String getUnloading_img() {
        return unloading_img;
    }

    public void setIssuer_name(String issuer_name) {
        this.issuer_name = issuer_name;
    }

    public String getIssuer_name() {
        return issuer_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setIssuer_id(String issuer_id) {
        this.issuer_id = issuer_id;
    }

    public String getIssuer_id() {
        return issuer_id;
    }

    public void setRelease_scope(int release_scope) {
        this.release_scope = release_scope;
    }

    public int getRelease_scope() {
        return release_scope;
    }

    public void setLoading_img(String loading_img) {
        this.loading_img = loading_img;
    }

    public String getLoading_img() {
        return loading_img;
    }

    public void setPayment_operator(String payment_operator) {
        this.payment_operator = payment_operator;
    }

    public String getPayment_operator() {
        return payment_operator;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setPayment_hand_fee(double payment_hand_fee) {
        this.payment_hand_fee = payment_hand_fee;
    }

    public double getPayment_hand_fee() {
        return payment_hand_fee;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Any string is accepted, and the double weights above are not updated from it.
     */
    public void setPayment_weight(String payment_weight) {
        this.payment_weight = payment_weight;
    }

    public String getPayment_weight() {
        return payment_weight;
    }

    /**
     * The issuing company name is stored apart from issue_company_id; nothing links or checks the
     * two.
     */
    public void setIssue_company_name(String issue_company_name) {
        this.issue_company_name = issue_company_name;
    }

    public String getIssue_company_name() {
        return issue_company_name;
    }
}
