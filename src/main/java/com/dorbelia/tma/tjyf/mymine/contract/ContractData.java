/*
 * Holds one contract record as a mutable, serializable bean. It is a flat set of private fields,
 * each with a public getter and setter that store or return the value unchanged, with no
 * validation, derived values or cross-field rules. Two fields nest other entity types: a list of
 * DispatchAddressData and a single DispatchOrderData, so one instance can carry a contract
 * together with its dispatch details. Callers fill it through the setters and read it back through
 * the getters, and nothing in the class requires any order of calls. Unset fields keep Java
 * defaults (null for references, 0 for ints), except the few given an explicit starting value.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchOrderData;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes the stream
 * version from the class shape. Adding, removing or retyping a field makes instances serialized
 * before the change fail to deserialize with InvalidClassException. Serializing an instance also
 * writes every non-null reference field, including the elements of dgList and dispatchOrder. Those
 * types and the list implementation must therefore be serializable, or writeObject throws
 * NotSerializableException.
 */
public class ContractData implements Serializable {
    /**
     * Each accessor repeats the underscored field name unchanged after get or set, for example
     * a_party_admin pairs with getA_party_admin and setA_party_admin. Keep that pattern when
     * adding a field so every pair can be found by the field's name.
     */
    private String a_party_admin;
    private String a_party_card;
    private String a_party_name;
    private String ac_area;
    private String add_time;
    /**
     * Status-like values such as assess_state are plain ints with no constants or range check in
     * this class. Any int, negatives included, is stored as given, and an instance never set reads
     * 0.
     */
    private int assess_state;
    private String assign_beneficiary_card;
    private String assign_beneficiary_name;
    private String assign_beneficiary_ocr_owner;
    private String assign_beneficiary_sign_time;
    private String b_party_admin;
    private String b_party_card;
    private String b_party_name;
    private String car_former_id;
    private String carrier_company_id;
    private String carrier_company_name;
    private String carrier_department_id;
    private String confirmation_time;
    /**
     * Weights use mixed types: confirmation_weight and shipping_gross_weight are int, while
     * dispatch_weight and dispatched_weight are String. Comparing or summing across them needs the
     * strings parsed first, and an unset string weight is null rather than 0.
     */
    private int confirmation_weight;
    private String contact_number;
    private String contract_no;
    private int conveyance_id;
    private String d_l_serial_number;
    private String deliver_time;
    /**
     * setDgList stores the given list object and getDgList returns that same object, so changes
     * made through either side are visible to the other. It starts as null, not as an empty list,
     * so code iterating it needs a null check.
     */
    private List<DispatchAddressData> dgList;
    private String dis_cancel_name;
    private String dis_cancel_remark;
    private String dis_cancel_time;
    private String dispatch_list_id;
    private String dispatch_owner_name;
    private String dispatch_owner_phone;
    private String dispatch_weight;
    private String dispatched_weight;
    private String driver_name;
    private String driver_phone;
    private String driver_user_id;
    private String id;
    private String ins_file_epolicy_path;
    private String insurance_id;
    private String loading_time;
    private int locking;
    /**
     * msg_fee and service_fee are Strings, while the oob_* and shipping_* price fields are ints,
     * so code combining them has to convert between the two.
     */
    private String msg_fee;
    /**
     * int amount fields hold whole numbers only and read 0 when never set, which cannot be told
     * apart from an explicitly stored zero.
     */
    private int oob_actual_carrier_amount;
    private int oob_agree_pay;
    private String oob_id;
    private int oob_price;
    private int oob_tax_price;
    private String operator;
    private String operator_name;
    private String order_id;
    private String order_serial_number;
    private String owner_card_code;
    private String owner_name;
    private String owner_phone;
    private int owner_type;
    private String owner_user_name;
    private int pay_state;
    private String pay_time;
    private String pingan_state;
    private String plate;
    private int protocol_state;
    private String remarks;
    private String serial_number;
    private String service_fee;
    private String shipping_add_time;
    private String shipping_arrive_time;
    private int shipping_gross_weight;
    private String shipping_id;
    private int shipping_if_invoice;
    private String shipping_operator_company_name;
    private String shipping_operator_name;
    private int shipping_price;
    private int shipping_release_type;
    private String shipping_remark;
    private String shipping_serial_number;
    private int shipping_tax_price;
    private String shipping_valid_time;
    private String splicing_goods_name;
    private int state;
    private int total_diff_price;
    private int total_diff_tax_price;
    private String url;
    private int version;
    /**
     * The explicit false matches the boolean default. Its accessors are isCheck() and
     * setCheck(boolean), so under JavaBeans naming the property is called check, not isCheck.
     */
    private boolean isCheck = false;
    private String goods_name;

    /**
     * These three strings start as "" instead of null, so getShipper_company_name,
     * getDispatch_serial_number and getAddress return a non-null value until set. A setter call
     * with null still replaces that value, so the non-null start is not kept by the class.
     */
    private String shipper_company_name="";
    /**
     * Stored independently of protocol_state: neither setter touches the other field, so a caller
     * that changes one must set the other itself if both should agree.
     */
    private int protocol_state_show;
    private String dispatch_serial_number="";
    private String address="";
    /**
     * Another int status with no link to state or assess_state inside this class.
     */
    private int b_state;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getB_state() {
        return b_state;
    }

    public void setB_state(int b_state) {
        this.b_state = b_state;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;

    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public int getProtocol_state_show() {
        return protocol_state_show;
    }

    public void setProtocol_state_show(int protocol_state_show) {
        this.protocol_state_show = protocol_state_show;
    }
    /**
     * 合同URL
     */
    public void setUrl(String url) {
        // Stores the reference with no format or null check, so getUrl returns exactly what was
        // last passed in, or null if never set.
        this.url = url;
    }
    /**
     * 合同URL
     */
    public String getUrl() {
        return url;
    }
    /**
     * The a_party_* and b_party_* groups run in parallel, each with admin, name and card fields
     * and identical plain accessors. Setting one party's fields leaves the other's untouched.
     */
    public String getA_party_admin() {
        return a_party_admin;
    }

    public void setA_party_admin(String a_party_admin) {
        this.a_party_admin = a_party_admin;
    }

    public String getA_party_name() {
        return a_party_name;
    }

    public void setA_party_name(String a_party_name) {
        this.a_party_name = a_party_name;
    }

    public String getA_party_card() {
        return a_party_card;
    }

    public void setA_party_card(String a_party_card) {
        this.a_party_card = a_party_card;
    }

    public String getB_party_admin() {
        return b_party_admin;
    }

    public void setB_party_admin(String b_party_admin) {
        this.b_party_admin = b_party_admin;
    }

    public String getB_party_name() {
        return b_party_name;
    }

    public void setB_party_name(String b_party_name) {
        this.b_party_name = b_party_name;
    }

    public String getB_party_card() {
        return b_party_card;
    }

    public void setB_party_card(String b_party_card) {
        this.b_party_card = b_party_card;
    }

    public String getCar_former_id() {
        return car_former_id;
    }

    public void setCar_former_id(String car_former_id) {
        this.car_former_id = car_former_id;
    }

    /**
     * From here most pairs list the setter before the getter. The order has no effect, since each
     * pair still only writes or reads its own field.
     */
    public void setAc_area(String ac_area) {
        this.ac_area = ac_area;
    }

    public String getAc_area() {
        return ac_area;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAssess_state(int assess_state) {
        this.assess_state = assess_state;
    }

    public int getAssess_state() {
        return assess_state;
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

    public void setConfirmation_time(String confirmation_time) {
        this.confirmation_time = confirmation_time;
    }

    public String getConfirmation_time() {
        return confirmation_time;
    }

    public void setConfirmation_weight(int confirmation_weight) {
        this.confirmation_weight = confirmation_weight;
    }

    public int getConfirmation_weight() {
        return confirmation_weight;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setConveyance_id(int conveyance_id) {
        this.conveyance_id = conveyance_id;
    }

    public int getConveyance_id() {
        return conveyance_id;
    }

    public void setD_l_serial_number(String d_l_serial_number) {
        this.d_l_serial_number = d_l_serial_number;
    }

    public String getD_l_serial_number() {
        return d_l_serial_number;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDgList(List<DispatchAddressData> dgList) {
        this.dgList = dgList;
    }

    public List<DispatchAddressData> getDgList() {
        return dgList;
    }

    public void setDis_cancel_name(String dis_cancel_name) {
        this.dis_cancel_name = dis_cancel_name;
    }

    public String getDis_cancel_name() {
        return dis_cancel_name;
    }

    public void setDis_cancel_remark(String dis_cancel_remark) {
        this.dis_cancel_remark = dis_cancel_remark;
    }

    public String getDis_cancel_remark() {
        return dis_cancel_remark;
    }

    public void setDis_cancel_time(String dis_cancel_time) {
        this.dis_cancel_time = dis_cancel_time;
    }

    public String getDis_cancel_time() {
        return dis_cancel_time;
    }

    public void setDispatchOrder(DispatchOrderData dispatchOrder) {
        this.dispatchOrder = dispatchOrder;
    }

    /**
     * Returns the stored DispatchOrderData itself, not a copy, so edits on the returned object
     * change the one this contract holds. It is null until set.
     */
    public DispatchOrderData getDispatchOrder() {
        return dispatchOrder;
    }

    /**
     * Declared after its accessors, which Java allows because members resolve regardless of
     * textual order. It is the only single nested entity, kept alongside the dgList list.
     */
    private DispatchOrderData dispatchOrder;

    public void setDispatch_list_id(String dispatch_list_id) {
        this.dispatch_list_id = dispatch_list_id;
    }

    public String getDispatch_list_id() {
        return dispatch_list_id;
    }

    public void setDispatch_owner_name(String dispatch_owner_name) {
        this.dispatch_owner_name = dispatch_owner_name;
    }

    public String getDispatch_owner_name() {
        return dispatch_owner_name;
    }

    public void setDispatch_owner_phone(String dispatch_owner_phone) {
        this.dispatch_owner_phone = dispatch_owner_phone;
    }

    public String getDispatch_owner_phone() {
        return dispatch_owner_phone;
    }

    public void setDispatch_weight(String dispatch_weight) {
        this.dispatch_weight = dispatch_weight;
    }

    public String getDispatch_weight() {
        return dispatch_weight;
    }

    public void setDispatched_weight(String dispatched_weight) {
        this.dispatched_weight = dispatched_weight;
    }

    public String getDispatched_weight() {
        return dispatched_weight;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    /**
     * id is a String here, while ContractOtherData keeps an int id, so matching the two needs a
     * conversion.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIns_file_epolicy_path(String ins_file_epolicy_path) {
        this.ins_file_epolicy_path = ins_file_epolicy_path;
    }

    public String getIns_file_epolicy_path() {
        return ins_file_epolicy_path;
    }

    public void setInsurance_id(String insurance_id) {
        this.insurance_id = insurance_id;
    }

    public String getInsurance_id() {
        return insurance_id;
    }

    public void setLoading_time(String loading_time) {
        this.loading_time = loading_time;
    }

    public String getLoading_time() {
        return loading_time;
    }

    /**
     * locking is an int like the status fields: no values are enforced, and an unset instance
     * reads 0.
     */
    public void setLocking(int locking) {
        this.locking = locking;
    }

    public int getLocking() {
        return locking;
    }

    public void setMsg_fee(String msg_fee) {
        this.msg_fee = msg_fee;
    }

    public String getMsg_fee() {
        return msg_fee;
    }

    public void setOob_actual_carrier_amount(int oob_actual_carrier_amount) {
        this.oob_actual_carrier_amount = oob_actual_carrier_amount;
    }

    public int getOob_actual_carrier_amount() {
        return oob_actual_carrier_amount;
    }

    public void setOob_agree_pay(int oob_agree_pay) {
        this.oob_agree_pay = oob_agree_pay;
    }

    public int getOob_agree_pay() {
        return oob_agree_pay;
    }

    public void setOob_id(String oob_id) {
        this.oob_id = oob_id;
    }

    public String getOob_id() {
        return oob_id;
    }

    public void setOob_price(int oob_price) {
        this.oob_price = oob_price;
    }

    public int getOob_price() {
        return oob_price;
    }

    public void setOob_tax_price(int oob_tax_price) {
        this.oob_tax_price = oob_tax_price;
    }

    public int getOob_tax_price() {
        return oob_tax_price;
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

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_serial_number(String order_serial_number) {
        this.order_serial_number = order_serial_number;
    }

    public String getOrder_serial_number() {
        return order_serial_number;
    }

    public void setOwner_card_code(String owner_card_code) {
        this.owner_card_code = owner_card_code;
    }

    public String getOwner_card_code() {
        return owner_card_code;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_type(int owner_type) {
        this.owner_type = owner_type;
    }

    public int getOwner_type() {
        return owner_type;
    }

    public void setOwner_user_name(String owner_user_name) {
        this.owner_user_name = owner_user_name;
    }

    public String getOwner_user_name() {
        return owner_user_name;
    }

    /**
     * pay_state and pay_time are written independently, and nothing here clears pay_time when
     * pay_state changes. A caller must update both if they are to stay consistent.
     */
    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPingan_state(String pingan_state) {
        this.pingan_state = pingan_state;
    }

    public String getPingan_state() {
        return pingan_state;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Writes only protocol_state; protocol_state_show keeps whatever it last held.
     */
    public void setProtocol_state(int protocol_state) {
        this.protocol_state = protocol_state;
    }

    public int getProtocol_state() {
        return protocol_state;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Several serial numbers coexist: serial_number, order_serial_number, shipping_serial_number,
     * d_l_serial_number and dispatch_serial_number. Each has its own field and accessor pair, and
     * none is derived from another here.
     */
    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setShipping_add_time(String shipping_add_time) {
        this.shipping_add_time = shipping_add_time;
    }

    public String getShipping_add_time() {
        return shipping_add_time;
    }

    public void setShipping_arrive_time(String shipping_arrive_time) {
        this.shipping_arrive_time = shipping_arrive_time;
    }

    public String getShipping_arrive_time() {
        return shipping_arrive_time;
    }

    public void setShipping_gross_weight(int shipping_gross_weight) {
        this.shipping_gross_weight = shipping_gross_weight;
    }

    public int getShipping_gross_weight() {
        return shipping_gross_weight;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    /**
     * Held as int rather than boolean, so any integer is stored. Code testing it should compare
     * against the exact values it expects.
     */
    public void setShipping_if_invoice(int shipping_if_invoice) {
        this.shipping_if_invoice = shipping_if_invoice;
    }

    public int getShipping_if_invoice() {
        return shipping_if_invoice;
    }

    public void setShipping_operator_company_name(String shipping_operator_company_name) {
        this.shipping_operator_company_name = shipping_operator_company_name;
    }

    public String getShipping_operator_company_name() {
        return shipping_operator_company_name;
    }

    public void setShipping_operator_name(String shipping_operator_name) {
        this.shipping_operator_name = shipping_operator_name;
    }

    public String getShipping_operator_name() {
        return shipping_operator_name;
    }

    public void setShipping_price(int shipping_price) {
        this.shipping_price = shipping_price;
    }

    public int getShipping_price() {
        return shipping_price;
    }

    public void setShipping_release_type(int shipping_release_type) {
        this.shipping_release_type = shipping_release_type;
    }

    public int getShipping_release_type() {
        return shipping_release_type;
    }

    public void setShipping_remark(String shipping_remark) {
        this.shipping_remark = shipping_remark;
    }

    public String getShipping_remark() {
        return shipping_remark;
    }

    public void setShipping_serial_number(String shipping_serial_number) {
        this.shipping_serial_number = shipping_serial_number;
    }

    public String getShipping_serial_number() {
        return shipping_serial_number;
    }

    public void setShipping_tax_price(int shipping_tax_price) {
        this.shipping_tax_price = shipping_tax_price;
    }

    public int getShipping_tax_price() {
        return shipping_tax_price;
    }

    public void setShipping_valid_time(String shipping_valid_time) {
        this.shipping_valid_time = shipping_valid_time;
    }

    public String getShipping_valid_time() {
        return shipping_valid_time;
    }

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * A stored value only: the class never computes it from the other price fields, so it stays 0
     * unless set.
     */
    public void setTotal_diff_price(int total_diff_price) {
        this.total_diff_price = total_diff_price;
    }

    public int getTotal_diff_price() {
        return total_diff_price;
    }

    public void setTotal_diff_tax_price(int total_diff_tax_price) {
        this.total_diff_tax_price = total_diff_tax_price;
    }

    public int getTotal_diff_tax_price() {
        return total_diff_tax_price;
    }

    /**
     * version is an ordinary int field and plays no part in Java serialization versioning, which
     * uses serialVersionUID instead.
     */
    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The parameter is named check, so this plain assignment reaches the field isCheck. If the
     * parameter were renamed isCheck without adding this., it would shadow the field and the
     * assignment would change nothing.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Declared beside its accessors, like the remaining fields below, and reads 0 until set.
     */
    private int selectContractType;

    public int getSelectContractType() {
        return selectContractType;
    }

    public void setSelectContractType(int selectContractType) {
        this.selectContractType = selectContractType;
    }

    /**
     * A second contract number alongside contract_no. The two are independent fields, and neither
     * is filled from the other.
     */
    private String prepaid_contract_no;

    public String getPrepaid_contract_no() {
        return prepaid_contract_no;
    }

    public void setPrepaid_contract_no(String prepaid_contract_no) {
        this.prepaid_contract_no = prepaid_contract_no;
    }

    /**
     * An int, not a boolean, so it is read through getIs_driver_benefit rather than an is-prefixed
     * boolean getter, and any int value is stored.
     */
    private int is_driver_benefit;

    public int getIs_driver_benefit() {
        return is_driver_benefit;
    }

    public void setIs_driver_benefit(int is_driver_benefit) {
        this.is_driver_benefit = is_driver_benefit;
    }

    /**
     * These accessors belong to the assign_beneficiary_* fields declared at the top of the class
     * and follow the same plain store-and-return pattern.
     */
    public String getAssign_beneficiary_name() {
        return assign_beneficiary_name;
    }

    public void setAssign_beneficiary_name(String assign_beneficiary_name) {
        this.assign_beneficiary_name = assign_beneficiary_name;
    }

    public String getAssign_beneficiary_card() {
        return assign_beneficiary_card;
    }

    public void setAssign_beneficiary_card(String assign_beneficiary_card) {
        this.assign_beneficiary_card = assign_beneficiary_card;
    }

    public String getAssign_beneficiary_sign_time() {
        return assign_beneficiary_sign_time;
    }

    public void setAssign_beneficiary_sign_time(String assign_beneficiary_sign_time) {
        this.assign_beneficiary_sign_time = assign_beneficiary_sign_time;
    }

    public String getAssign_beneficiary_ocr_owner() {
        return assign_beneficiary_ocr_owner;
    }

    public void setAssign_beneficiary_ocr_owner(String assign_beneficiary_ocr_owner) {
        this.assign_beneficiary_ocr_owner = assign_beneficiary_ocr_owner;
    }

    /**
     * Last field of the class. Like is_driver_benefit, it is an int despite the is_ prefix and is
     * read through getIs_sign_state.
     */
    private int is_sign_state;

    public int getIs_sign_state() {
        return is_sign_state;
    }

    public void setIs_sign_state(int is_sign_state) {
        this.is_sign_state = is_sign_state;
    }
}
