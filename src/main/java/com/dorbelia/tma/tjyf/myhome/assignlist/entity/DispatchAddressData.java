/*
 * Holds one dispatch entry: start and end address parts with contacts, goods details, amounts,
 * mileage, state and several document fields in user and admin variants, plus a boolean check
 * flag. Every field has a plain getter and setter with no validation or cross-field rules. It is
 * Serializable, so instances can be stored or passed as a whole. Several later fields start as
 * empty strings, while the earlier ones start null.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import java.io.Serializable;

public class DispatchAddressData implements Serializable {

    /**
     * Quantities such as amount and dis_amount are Strings, so any sum or comparison needs parsing
     * by the caller.
     */
    private String amount;
    /**
     * The start_ and end_ fields mirror each other field for field; the total_address fields are
     * stored separately, and nothing here builds them from province, city, area and address.
     */
    private String end_address;
    private String end_area;
    private String end_city;
    private String end_contact;
    private String end_group_mark;
    private String end_phone;
    private String end_province;
    private String end_total_address;
    private String goods_model;
    private String goods_name;
    private String id;
    private String meter_unit;
    /**
     * Mileage is a float, so values lose precision beyond about seven significant digits.
     */
    private float mileage;
    private String pound_list;
    private String receipt;
    private String start_address;
    private String start_area;
    private String start_city;
    private String start_contact;
    private String start_group_mark;
    private String start_phone;
    private String start_province;
    private String start_total_address;
    /**
     * state is an int that defaults to 0 when unset; its values are not defined in this class.
     */
    private int state;
    /**
     * goods_id is an int while id and dispatch_id are Strings, so the identifiers here mix types.
     */
    private int goods_id;
    private String dispatch_id;
    /**
     * Stored as received; this class never computes or checks it.
     */
    private String mark_md5;
    private String dis_amount;
    private String dis_goods_list;
    private String latest_arrive_time;
    /**
     * Each document field has an admin_ counterpart, for example pound_list and admin_pound_list;
     * they are independent fields and nothing keeps them in step.
     */
    private String admin_pound_list;
    private String admin_receipt;

    /**
     * The only boolean field, and one of the few that is initialised, so a new instance reports
     * false. Its accessors isCheck and setCheck follow the boolean bean pattern, which gives
     * bean-based tools a property named check.
     */
    private boolean isCheck = false;

    private String pound_list_mark;
    private String receipt_mark;

    /**
     * From here on most String fields start as empty strings, so their getters return "" rather
     * than null until set; a setter can still store null.
     */
    private String pound_list_mark_one = "";
    private String pound_list_mark_two = "";
    private String receipt_mark_one = "";
    private String receipt_mark_two = "";
    private String unloading_info_id = "";
    //销售单号
    private String sales_order = "";
    /**
     * Admin copy of the sales order, initialised to an empty string like its counterpart.
     */
    private String admin_sales_order = "";
    private String meter_type = "";

    private String original_voucher = "";
    private String admin_original_voucher = "";

    /**
     * Spelled trasport as it stands; renaming the field or its accessors changes the property name
     * seen by anything that maps by name.
     */
    private int trasport_require_id;


    //是否走过最远路程
    private int furthest_mileage_state = 0;

    /**
     * Returns 0 unless set, since the field is initialised to 0.
     */
    public int getFurthest_mileage_state() {
        return furthest_mileage_state;
    }

    public void setFurthest_mileage_state(int furthest_mileage_state) {
        this.furthest_mileage_state = furthest_mileage_state;
    }

    public int getTrasport_require_id() {
        return trasport_require_id;
    }

    public void setTrasport_require_id(int trasport_require_id) {
        this.trasport_require_id = trasport_require_id;
    }

    public String getAdmin_original_voucher() {
        return admin_original_voucher;
    }

    public void setAdmin_original_voucher(String admin_original_voucher) {
        this.admin_original_voucher = admin_original_voucher;
    }

    public String getOriginal_voucher() {
        return original_voucher;
    }

    public void setOriginal_voucher(String original_voucher) {
        this.original_voucher = original_voucher;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public String getAdmin_sales_order() {
        return admin_sales_order;
    }

    public void setAdmin_sales_order(String admin_sales_order) {
        this.admin_sales_order = admin_sales_order;
    }

    public String getSales_order() {
        return sales_order;
    }

    public void setSales_order(String sales_order) {
        this.sales_order = sales_order;
    }

    public String getUnloading_info_id() {
        return unloading_info_id;
    }

    public void setUnloading_info_id(String unloading_info_id) {
        this.unloading_info_id = unloading_info_id;
    }

    public String getPound_list_mark_one() {
        return pound_list_mark_one;
    }

    public void setPound_list_mark_one(String pound_list_mark_one) {
        this.pound_list_mark_one = pound_list_mark_one;
    }

    public String getPound_list_mark_two() {
        return pound_list_mark_two;
    }

    public void setPound_list_mark_two(String pound_list_mark_two) {
        this.pound_list_mark_two = pound_list_mark_two;
    }

    public String getReceipt_mark_one() {
        return receipt_mark_one;
    }

    public void setReceipt_mark_one(String receipt_mark_one) {
        this.receipt_mark_one = receipt_mark_one;
    }

    public String getReceipt_mark_two() {
        return receipt_mark_two;
    }

    public void setReceipt_mark_two(String receipt_mark_two) {
        this.receipt_mark_two = receipt_mark_two;
    }

    /**
     * receipt_mark and pound_list_mark sit beside the _one and _two variants; the variants start
     * as empty strings, but these two start null.
     */
    public String getReceipt_mark() {
        return receipt_mark;
    }

    public void setReceipt_mark(String receipt_mark) {
        this.receipt_mark = receipt_mark;
    }

    public String getPound_list_mark() {
        return pound_list_mark;
    }

    public void setPound_list_mark(String pound_list_mark) {
        this.pound_list_mark = pound_list_mark;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Writes the isCheck field; the parameter name differs from the field, so no this. qualifier
     * is needed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAdmin_pound_list() {
        return admin_pound_list;
    }

    public void setAdmin_pound_list(String admin_pound_list) {
        this.admin_pound_list = admin_pound_list;
    }

    public String getAdmin_receipt() {
        return admin_receipt;
    }

    public void setAdmin_receipt(String admin_receipt) {
        this.admin_receipt = admin_receipt;
    }

    /**
     * The latest arrival time is kept as text; nothing here parses it or compares it with other
     * times.
     */
    public String getLatest_arrive_time() {
        return latest_arrive_time;
    }

    public void setLatest_arrive_time(String latest_arrive_time) {
        this.latest_arrive_time = latest_arrive_time;
    }

    public String getDis_amount() {
        return dis_amount;
    }

    /**
     * dis_amount and amount are separate Strings; setting one does not change the other.
     */
    public void setDis_amount(String dis_amount) {
        this.dis_amount = dis_amount;
    }

    public String getDis_goods_list() {
        return dis_goods_list;
    }

    public void setDis_goods_list(String dis_goods_list) {
        this.dis_goods_list = dis_goods_list;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_contact(String end_contact) {
        this.end_contact = end_contact;
    }

    public String getEnd_contact() {
        return end_contact;
    }

    public void setEnd_group_mark(String end_group_mark) {
        this.end_group_mark = end_group_mark;
    }

    public String getEnd_group_mark() {
        return end_group_mark;
    }

    public void setEnd_phone(String end_phone) {
        this.end_phone = end_phone;
    }

    public String getEnd_phone() {
        return end_phone;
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

    public void setGoods_model(String goods_model) {
        this.goods_model = goods_model;
    }

    public String getGoods_model() {
        return goods_model;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getMeter_unit() {
        return meter_unit;
    }

    /**
     * Accepts any float, including negative values or NaN; no range is enforced.
     */
    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    public float getMileage() {
        return mileage;
    }

    public void setPound_list(String pound_list) {
        this.pound_list = pound_list;
    }

    public String getPound_list() {
        return pound_list;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_contact(String start_contact) {
        this.start_contact = start_contact;
    }

    public String getStart_contact() {
        return start_contact;
    }

    public void setStart_group_mark(String start_group_mark) {
        this.start_group_mark = start_group_mark;
    }

    public String getStart_group_mark() {
        return start_group_mark;
    }

    public void setStart_phone(String start_phone) {
        this.start_phone = start_phone;
    }

    public String getStart_phone() {
        return start_phone;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_province() {
        return start_province;
    }

    public void setStart_total_address(String start_total_address) {
        this.start_total_address = start_total_address;
    }

    public String getStart_total_address() {
        return start_total_address;
    }

    /**
     * Any int is accepted; nothing ties state to the other fields.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns 0 when goods_id was never set, which callers cannot tell apart from an explicit 0.
     */
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    /**
     * Returns null if never set, as this field has no initialiser.
     */
    public String getMark_md5() {
        return mark_md5;
    }

    /**
     * Stores the value unchanged; nothing here derives it.
     */
    public void setMark_md5(String mark_md5) {
        this.mark_md5 = mark_md5;
    }
}
