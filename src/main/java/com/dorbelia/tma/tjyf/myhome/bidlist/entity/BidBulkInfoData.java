/*
 * Holds the settings of one bulk bid entry as a mutable bean: one private field per value, with a
 * setter that stores its argument unchanged and a getter that returns it. No method validates,
 * converts or relates fields, so paired values such as port_id and port_name, or a start and end
 * time, can disagree. Unset text reads as null, unset ints as 0 and unset floats as 0.0. Most is_
 * fields are ints, and the various mode and type fields are ints whose meanings are not defined in
 * this class.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is derived from the class structure. Any
 * change to the fields breaks deserialization of previously written instances.
 */
public class BidBulkInfoData implements Serializable {

    private String bid_remark;
    /**
     * collection_mode, price_mode, settlement_method, transport_mode, transport_type and
     * start_transport_type accept any int. This class defines no allowed set of values for them.
     */
    private int collection_mode;
    private String collection_remark;
    /**
     * A float keeps about seven significant digits, so a weight of 12345.678 may read back as
     * 12345.678 only approximately. It is stored with no sign or range check.
     */
    private float departure_weight;
    private float distance_gap;
    /**
     * Start and end times are strings with no parsing. Nothing here ensures the end comes after
     * the start, or that either is set at all.
     */
    private String entrust_end_time;
    private String entrust_id;
    private String entrust_start_time;
    /**
     * Held as int counts, not date strings, and they read 0 until set.
     */
    private int free_container_date;
    private int free_storage_date;
    private String goods_pic;
    private String goods_remark;
    private String goods_unit;
    private String goods_value;
    /**
     * id is an int while entrust_id is a String, so the two identifiers are different kinds of
     * value and cannot be swapped.
     */
    private int id;
    /**
     * The int is_ fields accept any int, not just 0 and 1. For example, setIs_bid(2) stores 2, so
     * a caller testing for equality with 1 would treat it as not set.
     */
    private int is_barking;
    private int is_bid;
    /**
     * Unlike the other is_ fields, this one is a String. A caller must not read it with the same
     * int comparison used for its neighbours.
     */
    private String is_encasement_fee;
    private int is_invoice_request;
    private int is_mail_receipt;
    private int is_midway_unload;
    private int is_send_car;
    private int is_transfer_terminal_fee;
    private int is_wharf_devanning;
    private int is_wharf_sur_charge;
    /**
     * The price is kept as text, so comparing it with a numeric bid requires parsing it first. An
     * empty or null value is stored as is.
     */
    private String max_price;
    private String package_requirement;
    private String pick_up_end_time;
    private String pick_up_start_time;
    private String port_end_time;
    /**
     * port_id and port_name are set separately. Changing the id does not update the name.
     */
    private int port_id;
    private String port_name;
    private String port_start_time;
    private int price_mode;
    /**
     * The recipient's name, phone and address are stored exactly as given, with no format check on
     * the phone.
     */
    private String recipients_address;
    private String recipients_name;
    private String recipients_phone;
    private int settlement_method;
    private int start_transport_type;
    /**
     * transport_aging and transport_period are free text, unlike the int mode and type fields
     * around them.
     */
    private String transport_aging;
    private String transport_end_time;
    private int transport_mode;
    private String transport_period;
    private String transport_start_time;
    private int transport_type;
    /**
     * Paired with the int is_wharf_sur_charge. Setting one never changes the other, so the caller
     * decides how the two agree.
     */
    private String wharf_sur_charge;

    public void setBid_remark(String bid_remark) {
        this.bid_remark = bid_remark;
    }

    public String getBid_remark() {
        return this.bid_remark;
    }

    public void setCollection_mode(int collection_mode) {
        this.collection_mode = collection_mode;
    }

    public int getCollection_mode() {
        return this.collection_mode;
    }

    public void setCollection_remark(String collection_remark) {
        this.collection_remark = collection_remark;
    }

    public String getCollection_remark() {
        return this.collection_remark;
    }

    public void setDeparture_weight(float departure_weight) {
        this.departure_weight = departure_weight;
    }

    public float getDeparture_weight() {
        return this.departure_weight;
    }

    public void setDistance_gap(float distance_gap) {
        this.distance_gap = distance_gap;
    }

    public float getDistance_gap() {
        return this.distance_gap;
    }

    public void setEntrust_end_time(String entrust_end_time) {
        this.entrust_end_time = entrust_end_time;
    }

    public String getEntrust_end_time() {
        return this.entrust_end_time;
    }

    public void setEntrust_id(String entrust_id) {
        this.entrust_id = entrust_id;
    }

    public String getEntrust_id() {
        return this.entrust_id;
    }

    public void setEntrust_start_time(String entrust_start_time) {
        this.entrust_start_time = entrust_start_time;
    }

    public String getEntrust_start_time() {
        return this.entrust_start_time;
    }

    public void setFree_container_date(int free_container_date) {
        this.free_container_date = free_container_date;
    }

    public int getFree_container_date() {
        return this.free_container_date;
    }

    public void setFree_storage_date(int free_storage_date) {
        this.free_storage_date = free_storage_date;
    }

    public int getFree_storage_date() {
        return this.free_storage_date;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_pic() {
        return this.goods_pic;
    }

    public void setGoods_remark(String goods_remark) {
        this.goods_remark = goods_remark;
    }

    public String getGoods_remark() {
        return this.goods_remark;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getGoods_unit() {
        return this.goods_unit;
    }

    public void setGoods_value(String goods_value) {
        this.goods_value = goods_value;
    }

    public String getGoods_value() {
        return this.goods_value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public void setIs_barking(int is_barking) {
        this.is_barking = is_barking;
    }

    public int getIs_barking() {
        return this.is_barking;
    }

    /**
     * Stored without validation; see the note on the is_ fields about values other than 0 and 1.
     */
    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }

    public int getIs_bid() {
        return this.is_bid;
    }

    public void setIs_encasement_fee(String is_encasement_fee) {
        this.is_encasement_fee = is_encasement_fee;
    }

    public String getIs_encasement_fee() {
        return this.is_encasement_fee;
    }

    public void setIs_invoice_request(int is_invoice_request) {
        this.is_invoice_request = is_invoice_request;
    }

    public int getIs_invoice_request() {
        return this.is_invoice_request;
    }

    public void setIs_mail_receipt(int is_mail_receipt) {
        this.is_mail_receipt = is_mail_receipt;
    }

    public int getIs_mail_receipt() {
        return this.is_mail_receipt;
    }

    public void setIs_midway_unload(int is_midway_unload) {
        this.is_midway_unload = is_midway_unload;
    }

    public int getIs_midway_unload() {
        return this.is_midway_unload;
    }

    public void setIs_send_car(int is_send_car) {
        this.is_send_car = is_send_car;
    }

    public int getIs_send_car() {
        return this.is_send_car;
    }

    public void setIs_transfer_terminal_fee(int is_transfer_terminal_fee) {
        this.is_transfer_terminal_fee = is_transfer_terminal_fee;
    }

    public int getIs_transfer_terminal_fee() {
        return this.is_transfer_terminal_fee;
    }

    public void setIs_wharf_devanning(int is_wharf_devanning) {
        this.is_wharf_devanning = is_wharf_devanning;
    }

    public int getIs_wharf_devanning() {
        return this.is_wharf_devanning;
    }

    public void setIs_wharf_sur_charge(int is_wharf_sur_charge) {
        this.is_wharf_sur_charge = is_wharf_sur_charge;
    }

    public int getIs_wharf_sur_charge() {
        return this.is_wharf_sur_charge;
    }

    /**
     * null, empty and non-numeric strings are all accepted and returned unchanged by getMax_price.
     */
    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMax_price() {
        return this.max_price;
    }

    public void setPackage_requirement(String package_requirement) {
        this.package_requirement = package_requirement;
    }

    public String getPackage_requirement() {
        return this.package_requirement;
    }

    public void setPick_up_end_time(String pick_up_end_time) {
        this.pick_up_end_time = pick_up_end_time;
    }

    public String getPick_up_end_time() {
        return this.pick_up_end_time;
    }

    public void setPick_up_start_time(String pick_up_start_time) {
        this.pick_up_start_time = pick_up_start_time;
    }

    public String getPick_up_start_time() {
        return this.pick_up_start_time;
    }

    public void setPort_end_time(String port_end_time) {
        this.port_end_time = port_end_time;
    }

    public String getPort_end_time() {
        return this.port_end_time;
    }

    /**
     * Any int is accepted, including 0, which is also the value read when the id was never set;
     * the two cases cannot be told apart.
     */
    public void setPort_id(int port_id) {
        this.port_id = port_id;
    }

    public int getPort_id() {
        return this.port_id;
    }

    public void setPort_name(String port_name) {
        this.port_name = port_name;
    }

    public String getPort_name() {
        return this.port_name;
    }

    public void setPort_start_time(String port_start_time) {
        this.port_start_time = port_start_time;
    }

    public String getPort_start_time() {
        return this.port_start_time;
    }

    public void setPrice_mode(int price_mode) {
        this.price_mode = price_mode;
    }

    public int getPrice_mode() {
        return this.price_mode;
    }

    public void setRecipients_address(String recipients_address) {
        this.recipients_address = recipients_address;
    }

    public String getRecipients_address() {
        return this.recipients_address;
    }

    public void setRecipients_name(String recipients_name) {
        this.recipients_name = recipients_name;
    }

    public String getRecipients_name() {
        return this.recipients_name;
    }

    public void setRecipients_phone(String recipients_phone) {
        this.recipients_phone = recipients_phone;
    }

    public String getRecipients_phone() {
        return this.recipients_phone;
    }

    public void setSettlement_method(int settlement_method) {
        this.settlement_method = settlement_method;
    }

    public int getSettlement_method() {
        return this.settlement_method;
    }

    public void setStart_transport_type(int start_transport_type) {
        this.start_transport_type = start_transport_type;
    }

    public int getStart_transport_type() {
        return this.start_transport_type;
    }

    public void setTransport_aging(String transport_aging) {
        this.transport_aging = transport_aging;
    }

    public String getTransport_aging() {
        return this.transport_aging;
    }

    public void setTransport_end_time(String transport_end_time) {
        this.transport_end_time = transport_end_time;
    }

    public String getTransport_end_time() {
        return this.transport_end_time;
    }

    public void setTransport_mode(int transport_mode) {
        this.transport_mode = transport_mode;
    }

    public int getTransport_mode() {
        return this.transport_mode;
    }

    public void setTransport_period(String transport_period) {
        this.transport_period = transport_period;
    }

    public String getTransport_period() {
        return this.transport_period;
    }

    public void setTransport_start_time(String transport_start_time) {
        this.transport_start_time = transport_start_time;
    }

    public String getTransport_start_time() {
        return this.transport_start_time;
    }

    /**
     * No check ties transport_type to transport_mode or start_transport_type; each is stored on
     * its own.
     */
    public void setTransport_type(int transport_type) {
        this.transport_type = transport_type;
    }

    public int getTransport_type() {
        return this.transport_type;
    }

    /**
     * Stored without affecting is_wharf_sur_charge, so a charge can be present while that int is
     * 0.
     */
    public void setWharf_sur_charge(String wharf_sur_charge) {
        this.wharf_sur_charge = wharf_sur_charge;
    }

    /**
     * Returns null if no charge string was ever set.
     */
    public String getWharf_sur_charge() {
        return this.wharf_sur_charge;
    }

}
