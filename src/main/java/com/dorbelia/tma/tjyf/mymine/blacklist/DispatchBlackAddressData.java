/*
 * Holds one record of start and end locations, goods, amounts, receipt and pound-list values,
 * marks, a state and a selection flag as plain fields, with a getter and setter for each and no
 * other logic. Each setter stores its argument unchanged, with no validation, trimming or copying
 * into another field, and no accessor has side effects, so calls may come in any order. Instances
 * share no state. Because the class is Serializable and declares no serialVersionUID, Java derives
 * its stream identity from the class's shape, so adding, removing or retyping a field makes copies
 * serialized earlier fail to read back.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import java.io.Serializable;

public class DispatchBlackAddressData implements Serializable {
    /**
     * Kept as text; nothing here checks that it is present, numeric or unique.
     */
    private String id;
    /**
     * The start_* fields and the end_* fields below form two matching sets, and all of them
     * default to null. The total address is stored apart from its province, city, area and address
     * parts, and nothing here keeps the two in step.
     */
    private String start_group_mark;
    private String start_total_address;
    private String start_province;
    private String start_city;
    private String start_area;
    private String start_address;
    private String start_contact;
    private String start_phone;
    /**
     * Mirrors the start_* set field for field; changing one set never touches the other.
     */
    private String end_group_mark;
    private String end_total_address;
    private String end_province;
    private String end_city;
    private String end_area;
    private String end_address;
    private String end_contact;
    private String end_phone;
    /**
     * Goods name and model are free text and are unrelated to goods_id, which is a separate int.
     */
    private String goods_name;
    private String goods_model;
    /**
     * Amount, like dis_amount, is held as a String, so this class does no number parsing and
     * accepts any text, including null.
     */
    private String amount;
    private String meter_unit;
    /**
     * The plain and admin_ versions of receipt and pound list are separate fields, and setting one
     * never changes the other.
     */
    private String receipt;
    private String pound_list;
    private String admin_receipt;
    private String admin_pound_list;
    /**
     * Stored exactly as given; there is no date parsing or format check.
     */
    private String latest_arrive_time;
    private String dispatch_id;
    private String mark_md5;
    private String dis_goods_list;
    private String dis_amount;
    /**
     * Starts at 0 until set, so an unset state cannot be told apart from an explicit 0, and no
     * range is enforced.
     */
    private int state;

    public int getFurthest_mileage_state() {
        return furthest_mileage_state;
    }

    public void setFurthest_mileage_state(int furthest_mileage_state) {
        this.furthest_mileage_state = furthest_mileage_state;
    }

    /**
     * The explicit 0 matches the default any int field gets anyway. Its place after its accessors
     * has no effect, because Java field initialisers run at construction regardless of where they
     * appear.
     */
    private int furthest_mileage_state=0;

    public int getTrasport_require_id() {
        return trasport_require_id;
    }

    public void setTrasport_require_id(int trasport_require_id) {
        this.trasport_require_id = trasport_require_id;
    }

    /**
     * Like state, an unset value reads as 0.
     */
    private int trasport_require_id;


    /**
     * This field and the others given "" make their getters return an empty string rather than
     * null before any setter call. Passing null to the setter replaces that default, so the getter
     * can still return null afterwards.
     */
    private String admin_original_voucher="";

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

    private String original_voucher="";

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    private String meter_type="";


    public String getAdmin_sales_order() {
        return admin_sales_order;
    }

    public void setAdmin_sales_order(String admin_sales_order) {
        this.admin_sales_order = admin_sales_order;
    }

    private String admin_sales_order="";


    public String getSales_order() {
        return sales_order;
    }

    public void setSales_order(String sales_order) {
        this.sales_order = sales_order;
    }

    private String sales_order="";

    public String getUnloading_info_id() {
        return unloading_info_id;
    }

    public void setUnloading_info_id(String unloading_info_id) {
        this.unloading_info_id = unloading_info_id;
    }

    private String unloading_info_id="";
    /**
     * Defaults to 0, so a record whose id was never set looks like one with id 0.
     */
    private int goods_id;
    /**
     * Unlike the _one and _two variants, which start as "", these two marks start as null.
     */
    private String pound_list_mark;
    private String receipt_mark;
    /**
     * With isCheck() and setCheck(), JavaBeans naming exposes this flag as a boolean property
     * called check. It starts false.
     */
    private boolean isCheck=false;
    /**
     * A float keeps about seven significant digits. For example, 123456.78 is stored as
     * 123456.78125, because floats near that size step in units of 0.0078125. The same holds for
     * the mileage in DispatchBlackData.
     */
    private float mileage;

    public String getPound_list_mark_one() {
        return pound_list_mark_one;
    }

    public void setPound_list_mark_one(String pound_list_mark_one) {
        this.pound_list_mark_one = pound_list_mark_one;
    }

    private String pound_list_mark_one="";
    private String pound_list_mark_two="";

    public String getPound_list_mark_two() {
        return pound_list_mark_two;
    }

    public void setPound_list_mark_two(String pound_list_mark_two) {
        this.pound_list_mark_two = pound_list_mark_two;
    }

    private String receipt_mark_one="";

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

    private String receipt_mark_two="";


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

    public String getLatest_arrive_time() {
        return latest_arrive_time;
    }

    public void setLatest_arrive_time(String latest_arrive_time) {
        this.latest_arrive_time = latest_arrive_time;
    }

    public String getDis_amount() {
        return dis_amount;
    }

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

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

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

    public String getMark_md5() {
        return mark_md5;
    }

    public void setMark_md5(String mark_md5) {
        this.mark_md5 = mark_md5;
    }
}
