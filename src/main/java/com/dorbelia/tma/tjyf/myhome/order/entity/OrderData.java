/*
 * Holds one order as a mutable, serializable bean whose only methods are plain getters and
 * setters. Each setter assigns its argument to one field and each getter hands the stored value
 * back, with no validation, conversion or link between fields. Most fields are int codes or flags,
 * String ids, names and times, or float amounts, and tax_point is the one double. Two lists carry
 * nested OrderScopeData and OrderAddressData records by reference. A few fields start from
 * non-zero or non-empty initializers, and total_amount and total_freight each have both a float
 * and an int setter.
 */
package com.dorbelia.tma.tjyf.myhome.order.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, default Java serialization writes every field, since none is
 * transient. When the two lists are non-null, the list objects and each element in them must also
 * be serializable, or writing the object throws NotSerializableException. With no constructor
 * declared, the implicit no-argument one runs the field initializers.
 */
public class OrderData implements Serializable {

    private float actual_carrier_amount;
    private String add_time;
    private String arrive_time;
    private String carrier_company_id;
    private String carrier_company_name;
    private String carrier_department_id;
    private String remark;

    /**
     * Returns 0 until setDifference_mode is called, because of the initializer on the field
     * declared below.
     */
    public int getDifference_mode() {
        return difference_mode;
    }

    public void setDifference_mode(int difference_mode) {
        this.difference_mode = difference_mode;
    }

    private int carrier_mode;
    private int carrier_type;

    public int getIs_batch_order() {
        return is_batch_order;
    }

    public void setIs_batch_order(int is_batch_order) {
        this.is_batch_order = is_batch_order;
    }

    /**
     * Starts at 0, the same value an int field would get with no initializer.
     */
    private int difference_mode = 0;
    private String conveyance_type;
    private float dispatch_amount;
    private String id;

    /**
     * Returns 1 on a freshly constructed object, because the field is initialized to 1 rather than
     * 0.
     */
    public int getIs_zczy_order() {
        return is_zczy_order;
    }

    public void setIs_zczy_order(int is_zczy_order) {
        this.is_zczy_order = is_zczy_order;
    }

    /**
     * This is a non-zero default: a new object reports 1 here until setIs_zczy_order stores
     * another value, while is_batch_order on the next line starts at 0.
     */
    private int is_zczy_order = 1;
    private int is_batch_order = 0;

    public int getIf_splicings() {
        return if_splicings;
    }

    public void setIf_splicings(int if_splicings) {
        this.if_splicings = if_splicings;
    }

    /**
     * The field is declared far below with an explicit 0. Java lets methods use fields declared
     * after them, and initializers run in declaration order when the object is built.
     */
    public int getPh_group_id() {
        return ph_group_id;
    }

    public void setPh_group_id(int ph_group_id) {
        this.ph_group_id = ph_group_id;
    }

    private int if_invoice;

    public int getIf_valuable_goods() {
        return if_valuable_goods;
    }

    public void setIf_valuable_goods(int if_valuable_goods) {
        this.if_valuable_goods = if_valuable_goods;
    }

    private int is_msg_fee;
    private int line_id;
    private String operator;
    private String operator_name;
    private int payment_method;
    private String plate;
    private float price;

    private int assignmentState;

    /**
     * Starts as an empty string rather than null, so getCargo_deductible on a new object returns a
     * non-null value. Passing null to the setter still stores null.
     */
    private String cargo_deductible = "";
    private int if_valuable_goods;
    private String remark_pic;
    private String shipper_company_id;
    /**
     * Shares the empty-string start of cargo_deductible, while the other String fields begin as
     * null.
     */
    private String shipper_company_name = "";
    private String shipping_id;
    private String shipping_serial_number;
    private float single_weight;
    private int state;
    /**
     * This is the only double field, and nothing in this class relates tax_point to price,
     * tax_price or the float totals.
     */
    private double tax_point;
    private float total_freight;
    private float void_amount;
    private String main_company_name;
    private int transportation_mode;

    private int locking_state;

    /**
     * Paired with isCheck() and setCheck(boolean), so bean-style tools see a boolean property
     * named check, which starts false.
     */
    private boolean isCheck = false;
    private float dispatch_void_amount;


    /**
     * Starts null. setOmsShippingScope keeps the caller's list object itself, so later changes
     * made through that list or through the getter's result show up in both places.
     */
    private List<OrderScopeData> omsShippingScope;
    /**
     * Shares the reference behaviour of omsShippingScope: null at first, then whatever list object
     * was last passed to setOmsShippingGoods.
     */
    private List<OrderAddressData> omsShippingGoods;

    private String valid_time;
    private String update_time;

    private float total_amount;
    private int version;

    private int require_open;

    private String container_type;

    private int advance_switch;

    private String shipping_add_time;

    private int sort_type;

    private int source_type;

    private float tax_price;

    private String aging_time;

    private int conveyance_id;
    private String splicing_goods_name;
    private String serial_number;

    private int if_supplement;
    private String carrier_contract_id;

    private String special_remark;
    private int valuation_method;

    private int release_type;

    private int if_insurance_tip;
    /**
     * Starts at 0 explicitly, as do ifHaveOilCard, ph_group_id and if_splicings below.
     * if_insurance_tip above has no initializer but also starts at 0.
     */
    private int if_insurance = 0;

    private int ifHaveOilCard = 0;

    private int ph_group_id = 0;

    private int if_splicings = 0;

    public String getCargo_deductible() {
        return cargo_deductible;
    }

    public void setCargo_deductible(String cargo_deductible) {
        this.cargo_deductible = cargo_deductible;
    }

    public int getAssignmentState() {
        return assignmentState;
    }

    public void setAssignmentState(int assignmentState) {
        this.assignmentState = assignmentState;
    }

    public String getMain_company_name() {
        return main_company_name;
    }

    public void setMain_company_name(String main_company_name) {
        this.main_company_name = main_company_name;
    }

    public int getTransportation_mode() {
        return transportation_mode;
    }

    public void setTransportation_mode(int transportation_mode) {
        this.transportation_mode = transportation_mode;
    }

    public int getIfHaveOilCard() {
        return ifHaveOilCard;
    }

    public void setIfHaveOilCard(int ifHaveOilCard) {
        this.ifHaveOilCard = ifHaveOilCard;
    }

    public int getIf_insurance_tip() {
        return if_insurance_tip;
    }

    public void setIf_insurance_tip(int if_insurance_tip) {
        this.if_insurance_tip = if_insurance_tip;
    }

    public int getIf_insurance() {
        return if_insurance;
    }

    public void setIf_insurance(int if_insurance) {
        this.if_insurance = if_insurance;
    }

    public int getAdvance_switch() {
        return advance_switch;
    }

    public void setAdvance_switch(int advance_switch) {
        this.advance_switch = advance_switch;
    }

    /**
     * This is the float overload. setTotal_freight(int) further down writes the same field, and
     * the compiler picks between the two by argument type.
     */
    public void setTotal_freight(float total_freight) {
        this.total_freight = total_freight;
    }

    public void setVoid_amount(float void_amount) {
        this.void_amount = void_amount;
    }

    public int getIf_supplement() {
        return if_supplement;
    }

    public void setIf_supplement(int if_supplement) {
        this.if_supplement = if_supplement;
    }

    public int getRequire_open() {
        return require_open;
    }

    public void setRequire_open(int require_open) {
        this.require_open = require_open;
    }

    public String getCarrier_contract_id() {
        return carrier_contract_id;
    }

    public void setCarrier_contract_id(String carrier_contract_id) {
        this.carrier_contract_id = carrier_contract_id;
    }

    public String getContainer_type() {
        return container_type;
    }

    public void setContainer_type(String container_type) {
        this.container_type = container_type;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    public int getLocking_state() {
        return locking_state;
    }

    public void setLocking_state(int locking_state) {
        this.locking_state = locking_state;
    }

    public int getSort_type() {
        return sort_type;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public String getShipping_add_time() {
        return shipping_add_time;
    }

    public void setShipping_add_time(String shipping_add_time) {
        this.shipping_add_time = shipping_add_time;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public void setSpecial_remark(String special_remark) {
        this.special_remark = special_remark;
    }

    public String getAging_time() {
        return aging_time;
    }

    public void setAging_time(String aging_time) {
        this.aging_time = aging_time;
    }

    public float getDispatch_void_amount() {
        return dispatch_void_amount;
    }

    public void setDispatch_void_amount(float dispatch_void_amount) {
        this.dispatch_void_amount = dispatch_void_amount;
    }

    /**
     * Reads the value written by setVoid_amount, which appears well above this getter.
     * dispatch_void_amount is a different field with its own accessors.
     */
    public float getVoid_amount() {
        return void_amount;
    }

    /**
     * setTotal_amount(int) below also writes total_amount, but a float argument such as 12.5f can
     * only match this overload.
     */
    public void setTotal_amount(float total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Returns the selection flag set through setCheck, which is false until then.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getConveyance_id() {
        return conveyance_id;
    }

    public void setConveyance_id(int conveyance_id) {
        this.conveyance_id = conveyance_id;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    public float getTax_price() {
        return tax_price;
    }

    public void setTax_price(float tax_price) {
        this.tax_price = tax_price;
    }

    public void setActual_carrier_amount(float actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }

    public float getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_time() {
        return arrive_time;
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

    public void setConveyance_type(String conveyance_type) {
        this.conveyance_type = conveyance_type;
    }

    public String getConveyance_type() {
        return conveyance_type;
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

    /**
     * Stores the reference without copying, and passing null leaves getOmsShippingGoods returning
     * null.
     */
    public void setOmsShippingGoods(List<OrderAddressData> omsShippingGoods) {
        this.omsShippingGoods = omsShippingGoods;
    }

    public List<OrderAddressData> getOmsShippingGoods() {
        return omsShippingGoods;
    }

    public void setOmsShippingScope(List<OrderScopeData> omsShippingScope) {
        this.omsShippingScope = omsShippingScope;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this order's scope data
     * directly. It is null if no list was ever set.
     */
    public List<OrderScopeData> getOmsShippingScope() {
        return omsShippingScope;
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

    /**
     * Any int is accepted, since the class places no range on state, locking_state or
     * assignmentState.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Keeps the full double value, with no narrowing to float.
     */
    public void setTax_point(double tax_point) {
        this.tax_point = tax_point;
    }

    public double getTax_point() {
        return tax_point;
    }

    /**
     * An int argument selects this overload over the float one because int is the more specific
     * type. setTotal_amount(5) stores 5.0f here, while setTotal_amount(5L) binds to the float
     * overload, since long widens to float but not to int. Either way, getTotal_amount returns the
     * same float field.
     */
    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public float getTotal_amount() {
        return total_amount;
    }

    /**
     * Widening an int to float keeps only a 24-bit significand, so values above 16,777,216 may
     * round. For example, setTotal_freight(16777217) stores 16777216.0f, and getTotal_freight
     * returns that rounded value.
     */
    public void setTotal_freight(int total_freight) {
        this.total_freight = total_freight;
    }

    public float getTotal_freight() {
        return total_freight;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setValid_time(String valid_time) {
        this.valid_time = valid_time;
    }

    public String getValid_time() {
        return valid_time;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    /**
     * Stored and returned as given, since nothing in this class compares or increments version.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Returns null until setRemark is called, because remark has no initializer. remark_pic and
     * special_remark are separate fields kept independently.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


}
