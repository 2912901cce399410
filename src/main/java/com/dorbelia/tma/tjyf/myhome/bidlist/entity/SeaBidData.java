/*
 * Holds one sea bid's full record as a mutable, Serializable bean. Its getters return a field and
 * its setters overwrite one, with no validation, conversion or cross-field checks. Times and dates
 * are kept as text, prices and quantities mostly as float, and modes, states and flags as int or
 * String codes. No method calls another, so calls can come in any order. A fresh instance holds 0
 * in numeric fields, "" in the String fields given that initialiser, and null in the other
 * Strings.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so Java derives the stream
 * version from the class's members. Adding, removing or retyping a field changes that version, and
 * copies serialized under the old shape then fail to load.
 */
public class SeaBidData implements Serializable {
    /**
     * This is a primitive int, so an instance that was never given an id reports 0 rather than
     * null. Readers cannot tell an unset id from a real 0.
     */
    private int id;
    /**
     * The time and date fields here and below are plain Strings. No format is parsed or enforced,
     * and nothing checks that a start value comes before its matching end value.
     */
    private String start_performance_time;
    private String end_performance_time;
    private String start_time;
    private String end_time;
    private String goods_name;

    private String serial_number;
    /**
     * amount is kept as text while total_demand is a float. No setter converts between the two, so
     * they can disagree.
     */
    private String amount;
    private String issue_time;
    /**
     * A float keeps about seven significant digits, so setting 16777217 stores 16777216. The same
     * limit applies to price, bid_price, bid_diff_price, distance_gap and sea_service_fee.
     */
    private float total_demand;
    private String start_total_address;
    private String end_total_address;
    private String transport_start_time;
    private String transport_end_time;
    private String bid_remark;
    /**
     * Modes, states and if_ flags are bare int codes. This class defines no named constants for
     * them and its setters accept any int, including negatives.
     */
    private int carrier_mode;
    private String confirm_time;
    /**
     * This price is a float and reads 0.0 until setPrice is called, unlike the String price held
     * by SeaBidPriceAddressData.
     */
    private float price;
    private int if_price;
    private int if_decimal;
    private float distance_gap;
    /**
     * split_price_id starts as an empty string rather than null, so getSplit_price_id returns ""
     * until a setter replaces it. Passing null to the setter removes that guarantee.
     */
    private String split_price_id = "";
    private String tender_company_name;
    private String start_address;
    private String end_address;
    private int state;
    private int transport_type;
    private int transport_mode;
    private int if_read;
    /**
     * arrival_time also starts as "". String fields without an initialiser, such as start_address
     * above, begin as null, so their getters can return null.
     */
    private String arrival_time = "";

    /**
     * This getter reads a field declared just below it. Java lets methods use fields declared
     * later in the class, so the scattered field order has no effect on behaviour.
     */
    public int getTransport_composite_type() {
        return transport_composite_type;
    }

    public void setTransport_composite_type(int transport_composite_type) {
        this.transport_composite_type = transport_composite_type;
    }

    private int transport_composite_type;

    public int getEnd_port_fee_state() {
        return end_port_fee_state;
    }

    public void setEnd_port_fee_state(int end_port_fee_state) {
        this.end_port_fee_state = end_port_fee_state;
    }

    public int getStart_port_fee_state() {
        return start_port_fee_state;
    }

    public void setStart_port_fee_state(int start_port_fee_state) {
        this.start_port_fee_state = start_port_fee_state;
    }

    public int getTransfer_port_fee_state() {
        return transfer_port_fee_state;
    }

    public void setTransfer_port_fee_state(int transfer_port_fee_state) {
        this.transfer_port_fee_state = transfer_port_fee_state;
    }

    /**
     * The three port fee states are independent ints. Setting one leaves the other two unchanged,
     * and each reads 0 until set.
     */
    private int end_port_fee_state;
    private int start_port_fee_state;
    private int transfer_port_fee_state;
    public String getEntrust_id() {
        return entrust_id;
    }

    public void setEntrust_id(String entrust_id) {
        this.entrust_id = entrust_id;
    }

    /**
     * entrust_id is held as text, unlike the int id, so it can carry non-numeric values and starts
     * as null.
     */
    private String entrust_id;

    public int getTransshipment_fee_state() {
        return transshipment_fee_state;
    }

    public void setTransshipment_fee_state(int transshipment_fee_state) {
        this.transshipment_fee_state = transshipment_fee_state;
    }

    private int transshipment_fee_state;
    public String getOther_fee_remark() {
        return other_fee_remark;
    }

    public void setOther_fee_remark(String other_fee_remark) {
        this.other_fee_remark = other_fee_remark;
    }

    /**
     * other_fee_remark is initialised to "", so a fresh instance returns an empty remark rather
     * than null.
     */
    private String other_fee_remark = "";

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    private String remark_pic;

    public float getSea_service_fee() {
        return sea_service_fee;
    }

    public void setSea_service_fee(float sea_service_fee) {
        this.sea_service_fee = sea_service_fee;
    }

    /**
     * The explicit 0.0F equals Java's default for a float field, so removing it changes nothing.
     * sea_service_fee_unit further down holds a unit separately, and no code here combines the
     * two.
     */
    private float sea_service_fee = 0.0F;

    public int getSea_service_fee_state() {
        return sea_service_fee_state;
    }

    public void setSea_service_fee_state(int sea_service_fee_state) {
        this.sea_service_fee_state = sea_service_fee_state;
    }

    /**
     * The fee state is not tied to sea_service_fee, so a nonzero fee with state 0 can be stored,
     * and so can the reverse.
     */
    private int sea_service_fee_state = 0;

    public int getBid_type() {
        return bid_type;
    }

    public void setBid_type(int bid_type) {
        this.bid_type = bid_type;
    }

    private int bid_type;

    public String getShip_type() {
        return ship_type;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    /**
     * ship_type starts as "", unlike most String fields here, which start as null.
     */
    private String ship_type = "";

    public String getConfirm_time() {
        return confirm_time;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTender_company_name() {
        return tender_company_name;
    }

    public void setTender_company_name(String tender_company_name) {
        this.tender_company_name = tender_company_name;
    }

    /**
     * if_late_fee is declared here but read and written by accessors further down. Where a field
     * sits in the file has no effect.
     */
    private int if_late_fee;


    public String getStart_performance_time() {
        return start_performance_time;
    }

    public void setStart_performance_time(String start_performance_time) {
        this.start_performance_time = start_performance_time;
    }

    public String getEnd_performance_time() {
        return end_performance_time;
    }

    public void setEnd_performance_time(String end_performance_time) {
        this.end_performance_time = end_performance_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * bid_diff_price is a separate field, not computed from price or bid_price. Keeping the three
     * consistent is left to whoever calls the setters.
     */
    public float getBid_price() {
        return bid_price;
    }

    public void setBid_price(float bid_price) {
        this.bid_price = bid_price;
    }

    public float getBid_diff_price() {
        return bid_diff_price;
    }

    public void setBid_diff_price(float bid_diff_price) {
        this.bid_diff_price = bid_diff_price;
    }

    public int getIf_price() {
        return if_price;
    }

    public void setIf_price(int if_price) {
        this.if_price = if_price;
    }

    public int getIf_decimal() {
        return if_decimal;
    }

    public void setIf_decimal(int if_decimal) {
        this.if_decimal = if_decimal;
    }



    private float bid_price;
    private float bid_diff_price;

    public String getSplit_price_id() {
        return split_price_id;
    }

    public void setSplit_price_id(String split_price_id) {
        this.split_price_id = split_price_id;
    }

    public String getSplit_price_name() {
        return split_price_name;
    }

    public void setSplit_price_name(String split_price_name) {
        this.split_price_name = split_price_name;
    }

    /**
     * split_price_name has no initialiser, so a new instance has split_price_id "" but
     * split_price_name null.
     */
    private String split_price_name;

    public int getBid_evaluation_method() {
        return bid_evaluation_method;
    }

    public void setBid_evaluation_method(int bid_evaluation_method) {
        this.bid_evaluation_method = bid_evaluation_method;
    }

    private int bid_evaluation_method;
    public float getDistance_gap() {
        return distance_gap;
    }

    public void setDistance_gap(float distance_gap) {
        this.distance_gap = distance_gap;
    }

    public String getGoods_remark() {
        return goods_remark;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    /**
     * The goods_ text fields start as null. goods_value is a String, so it is not rounded or
     * range-checked the way a numeric field would be.
     */
    private String goods_remark;
    private String goods_pic;
    private String goods_model;
    private String goods_unit;
    private String goods_value;

    public int getIf_late_fee() {
        return if_late_fee;
    }

    public void setIf_late_fee(int if_late_fee) {
        this.if_late_fee = if_late_fee;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_value() {
        return goods_value;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    /**
     * remark is distinct from bid_remark, goods_remark, other_fee_remark, remark_pic and
     * remark_url. Each setter writes only its own field.
     */
    private String remark;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIssue_time() {
        return issue_time;
    }

    public void setIssue_time(String issue_time) {
        this.issue_time = issue_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getTransport_start_time() {
        return transport_start_time;
    }

    public void setTransport_start_time(String transport_start_time) {
        this.transport_start_time = transport_start_time;
    }

    public String getTransport_end_time() {
        return transport_end_time;
    }

    public void setTransport_end_time(String transport_end_time) {
        this.transport_end_time = transport_end_time;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getBid_remark() {
        return bid_remark;
    }

    public void setBid_remark(String bid_remark) {
        this.bid_remark = bid_remark;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getTotal_demand() {
        return total_demand;
    }

    public void setTotal_demand(float total_demand) {
        this.total_demand = total_demand;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getEnd_total_address() {
        return end_total_address;
    }

    public void setEnd_total_address(String end_total_address) {
        this.end_total_address = end_total_address;
    }

    public String getRecipients_name() {
        return recipients_name;
    }

    public void setRecipients_name(String recipients_name) {
        this.recipients_name = recipients_name;
    }

    public String getRecipients_phone() {
        return recipients_phone;
    }

    public void setRecipients_phone(String recipients_phone) {
        this.recipients_phone = recipients_phone;
    }

    public String getRecipients_address() {
        return recipients_address;
    }

    public void setRecipients_address(String recipients_address) {
        this.recipients_address = recipients_address;
    }

    public String getTender_name() {
        return tender_name;
    }

    public void setTender_name(String tender_name) {
        this.tender_name = tender_name;
    }

    public String getTender_phone() {
        return tender_phone;
    }

    public void setTender_phone(String tender_phone) {
        this.tender_phone = tender_phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_url() {
        return remark_url;
    }

    public void setRemark_url(String remark_url) {
        this.remark_url = remark_url;
    }

    /**
     * These recipient and tender contact fields have no initialiser, so each reads null until its
     * setter runs.
     */
    private String recipients_name;
    private String recipients_phone;
    private String recipients_address;
    private String tender_name;
    private String tender_phone;
    private String remark_url;

    public String getPick_up_start_time() {
        return pick_up_start_time;
    }

    public void setPick_up_start_time(String pick_up_start_time) {
        this.pick_up_start_time = pick_up_start_time;
    }

    public String getPick_up_end_time() {
        return pick_up_end_time;
    }

    public void setPick_up_end_time(String pick_up_end_time) {
        this.pick_up_end_time = pick_up_end_time;
    }

    public int getTransport_type() {
        return transport_type;
    }

    public void setTransport_type(int transport_type) {
        this.transport_type = transport_type;
    }

    public int getTransport_mode() {
        return transport_mode;
    }

    public void setTransport_mode(int transport_mode) {
        this.transport_mode = transport_mode;
    }

    /**
     * pick_up_start_time's pair, pick_up_end_time, is declared a few lines later. Nothing links
     * their values or checks their order.
     */
    private String pick_up_start_time;

    public int getIf_split_price() {
        return if_split_price;
    }

    public void setIf_split_price(int if_split_price) {
        this.if_split_price = if_split_price;
    }

    /**
     * Setting if_split_price does not touch split_price_id or split_price_name, so those keep
     * whatever values they already had.
     */
    private int if_split_price;
    private String pick_up_end_time;

    public int getIf_read() {
        return if_read;
    }

    public void setIf_read(int if_read) {
        this.if_read = if_read;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(int payment_method) {
        this.payment_method = payment_method;
    }

    private int payment_method;

    public String getTransport_period() {
        return transport_period;
    }

    public void setTransport_period(String transport_period) {
        this.transport_period = transport_period;
    }

    private String transport_period;

    /**
     * selected_datetime and date_selected are two unrelated String fields. Writing one never
     * updates the other.
     */
    private String selected_datetime;
    public String getDate_selected() {
        return date_selected;
    }

    public void setDate_selected(String date_selected) {
        this.date_selected = date_selected;
    }

    public String getSelected_datetime() {
        return selected_datetime;
    }

    public void setSelected_datetime(String selected_datetime) {
        this.selected_datetime = selected_datetime;
    }

    private String date_selected;
    /**
     * wharf_sur_charge is a String, and the is_wharf_sur_charge field below is a separate String.
     * No code here keeps the charge and its flag in step.
     */
    public String getWharf_sur_charge() {
        return wharf_sur_charge;
    }

    public void setWharf_sur_charge(String wharf_sur_charge) {
        this.wharf_sur_charge = wharf_sur_charge;
    }

    private String wharf_sur_charge;

    public String getArrival_time() {
        return arrival_time;
    }

    public void setArrival_time(String arrival_time) {
        this.arrival_time = arrival_time;
    }

    public String getTransport_aging() {
        return transport_aging;
    }

    public void setTransport_aging(String transport_aging) {
        this.transport_aging = transport_aging;
    }

    /**
     * transport_aging starts as "", so its getter never returns null unless setTransport_aging is
     * given null.
     */
    private String transport_aging = "";

    public String getCollection_mode() {
        return collection_mode;
    }

    public void setCollection_mode(String collection_mode) {
        this.collection_mode = collection_mode;
    }

    public String getCollection_remark() {
        return collection_remark;
    }

    public void setCollection_remark(String collection_remark) {
        this.collection_remark = collection_remark;
    }

    /**
     * Both collection fields start as "", so callers get an empty string rather than null before
     * the setters run.
     */
    private String collection_mode = "";
    private String collection_remark = "";

    public String getIs_invoice_request() {
        return is_invoice_request;
    }

    public void setIs_invoice_request(String is_invoice_request) {
        this.is_invoice_request = is_invoice_request;
    }

    /**
     * is_invoice_request is a String defaulting to "", while is_mail_receipt below is an int
     * defaulting to 0. Checks on these is_ fields therefore need different comparisons.
     */
    private String is_invoice_request = "";

    public int getIs_mail_receipt() {
        return is_mail_receipt;
    }

    public void setIs_mail_receipt(int is_mail_receipt) {
        this.is_mail_receipt = is_mail_receipt;
    }

    private int is_mail_receipt;

    public String getIs_encasement_fee() {
        return is_encasement_fee;
    }

    public void setIs_encasement_fee(String is_encasement_fee) {
        this.is_encasement_fee = is_encasement_fee;
    }

    public String getIs_wharf_sur_charge() {
        return is_wharf_sur_charge;
    }

    public void setIs_wharf_sur_charge(String is_wharf_sur_charge) {
        this.is_wharf_sur_charge = is_wharf_sur_charge;
    }

    public String getIs_transfer_terminal_fee() {
        return is_transfer_terminal_fee;
    }

    public void setIs_transfer_terminal_fee(String is_transfer_terminal_fee) {
        this.is_transfer_terminal_fee = is_transfer_terminal_fee;
    }

    public String getIs_barking() {
        return is_barking;
    }

    public void setIs_barking(String is_barking) {
        this.is_barking = is_barking;
    }

    /**
     * These four is_ Strings have no initialiser and start as null, so a comparison such as
     * "1".equals(value) avoids a NullPointerException where value.equals(...) would throw.
     */
    private String is_encasement_fee;
    private String is_wharf_sur_charge;
    private String is_transfer_terminal_fee;
    private String is_barking;
    public int getIs_wharf_devanning() {
        return is_wharf_devanning;
    }

    public void setIs_wharf_devanning(int is_wharf_devanning) {
        this.is_wharf_devanning = is_wharf_devanning;
    }

    /**
     * is_wharf_devanning is an int code, unlike the String is_ fields just above.
     */
    private int is_wharf_devanning;

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    private int insurance;

    public String getIs_send_car() {
        return is_send_car;
    }

    public void setIs_send_car(String is_send_car) {
        this.is_send_car = is_send_car;
    }

    /**
     * is_send_car is a String with no initialiser, so it reads null on a fresh instance.
     */
    private String is_send_car;

    public int getRule_mode() {
        return rule_mode;
    }

    public void setRule_mode(int rule_mode) {
        this.rule_mode = rule_mode;
    }

    private  int rule_mode;
    public String getFree_container_date() {
        return free_container_date;
    }

    public void setFree_container_date(String free_container_date) {
        this.free_container_date = free_container_date;
    }

    public String getFree_storage_date() {
        return free_storage_date;
    }

    public void setFree_storage_date(String free_storage_date) {
        this.free_storage_date = free_storage_date;
    }

    private String free_container_date;
    private String free_storage_date;

    public String getSettlement_method() {
        return settlement_method;
    }

    public void setSettlement_method(String settlement_method) {
        this.settlement_method = settlement_method;
    }

    /**
     * settlement_method is text, while payment_method above is an int. The two are stored
     * independently.
     */
    private String settlement_method;

    public int getSplit_transport() {
        return split_transport;
    }

    public void setSplit_transport(int split_transport) {
        this.split_transport = split_transport;
    }

    /**
     * split_transport is an int kept apart from if_split_price. Setting one does not change the
     * other.
     */
    private int split_transport;

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    private String meter_type;
    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    private String meter_unit;
    public int getIs_midway_unload() {
        return is_midway_unload;
    }

    public void setIs_midway_unload(int is_midway_unload) {
        this.is_midway_unload = is_midway_unload;
    }

    /**
     * is_midway_unload is an int code that reads 0 until set.
     */
    private int is_midway_unload;

    public String getSea_service_fee_unit() {
        return sea_service_fee_unit;
    }

    public void setSea_service_fee_unit(String sea_service_fee_unit) {
        this.sea_service_fee_unit = sea_service_fee_unit;
    }

    /**
     * sea_service_fee_unit starts as "", so a fee of 0.0 paired with an empty unit is the state of
     * a fresh instance.
     */
    private String sea_service_fee_unit = "";

}
