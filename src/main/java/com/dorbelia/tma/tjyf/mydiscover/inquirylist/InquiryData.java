/*
 * Holds one inquiry sheet's values as plain mutable fields, each read and written through its own
 * getter and setter with no checks, conversion or logic shared between them. Implementing
 * Serializable lets a whole instance be written and restored through Java object serialization,
 * and every field here is a primitive or a String. Several int fields carry small coded values
 * whose meanings sit beside their declarations. Only freight_volume has an initialiser, so a fresh
 * instance has every int and float at 0, inquiry_time at 0 and every String null.
 */
package com.dorbelia.tma.tjyf.mydiscover.inquirylist;

import java.io.Serializable;

/**
 * 询价单
 */
public class InquiryData implements Serializable {
    /**
     * id is the only identifier kept as an int; user_id, address_id, carrier_company_id and
     * quotation_id are Strings, so compare those with equals rather than numerically.
     */
    private int id;
    private String user_id;
    private String destination;
    private String address_id;
    private String goods_type;
    /**
     * deadline, end_time, start_time and publicity_end_time are Strings with no format enforced
     * here, unlike inquiry_time, which is a long; any parsing or ordering of them is left to the
     * caller.
     */
    private String deadline;
    private String kilometers;
    private String image;
    private String remark;
    private String carrier_company_id;
    private String carrier_company_name;
    private String publisher;
    private String end_time;
    private String start_time;
    private String loading_place;
    private String start_address;
    /**
     * Left at the default 0, this field lies outside the 1 to 4 range listed, so a reader should
     * treat 0 as unset rather than as a mode.
     */
    private int transportation_mode;//运输方式（1：公路 2：水路 3：铁路 4：航空）
    /**
     * The default 0 already means directed, so an instance whose setSign is never called reads as
     * directed, not as unset.
     */
    private int sign;//是否 公开、定向、拼车（0:定向 1:公开 2:拼车）
    /**
     * Default 0 means unlimited, so an instance that is never set reports no price limit.
     */
    private int if_limit;//是否售价限制（0: 不限制 1: 限制）
    /**
     * price and last_offer are floats, so a value such as 0.1 is held only approximately; round
     * before showing or comparing amounts.
     */
    private float price;//限价起始币
    private int address_type;//0常用地址 1地址库地址 2地址解析
    private String start_province;
    private String end_province;
    private String start_city;
    private String start_area;
    private String end_city;
    private String end_area;
    /**
     * Uses the same code set as price_mode but as a String, so a check for weight pricing compares
     * against "1" here and against the int 1 in price_mode.
     */
    private String valuation_method;//计价方式 （1 重量，2面积，3 体积，4按车）
    private String address_name;
    /**
     * Defaults to 0, so the remark stays hidden unless 1 is set explicitly.
     */
    private int if_display_remark;//是否显示备注（0不可看，1可看）
    /**
     * Milliseconds, so divide by 1000 before passing the value to anything that expects seconds;
     * for example 1,500,000 ms is 1,500 s.
     */
    private long inquiry_time;//发布询价单的时间(时间戳、毫秒值)
    private String start_total_address_geocode;//起始详细地址
    private String end_total_address_geocode;//终点详细地址
    private float last_offer;
    /**
     * The explicit 0 matches Java's default for a float field, so it changes no behaviour.
     */
    private float freight_volume = 0;//方量
    /**
     * Default 0 is outside the 1 to 3 range listed, so an unset type gives no unit to pair with
     * freight_volume.
     */
    private int freight_volume_type;//方量类型（1 吨 2 方 3 车）
    private String publicity_end_time;//公示结束时间
    /**
     * Default 0 is outside the 1 to 4 codes listed, so 0 means no mode has been set.
     */
    private int price_mode;//计价方式 （1 重量，2面积，3 体积，4按车）
    private String conveyance_mode; //车辆类型
    private String quotation_id; //竞价ID
    private String end_address;

    public float getFreight_volume() {
        return freight_volume;
    }

    public void setFreight_volume(float freight_volume) {
        this.freight_volume = freight_volume;
    }

    public int getFreight_volume_type() {
        return freight_volume_type;
    }

    public void setFreight_volume_type(int freight_volume_type) {
        this.freight_volume_type = freight_volume_type;
    }

    public String getPublicity_end_time() {
        return publicity_end_time;
    }

    public void setPublicity_end_time(String publicity_end_time) {
        this.publicity_end_time = publicity_end_time;
    }

    public int getPrice_mode() {
        return price_mode;
    }

    public void setPrice_mode(int price_mode) {
        this.price_mode = price_mode;
    }

    public void setConveyance_mode(String conveyance_mode) {
        this.conveyance_mode = conveyance_mode;
    }

    public String getConveyance_mode() {
        return conveyance_mode;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getStart_total_address_geocode() {
        return start_total_address_geocode;
    }

    public void setStart_total_address_geocode(String start_total_address_geocode) {
        this.start_total_address_geocode = start_total_address_geocode;
    }

    public String getEnd_total_address_geocode() {
        return end_total_address_geocode;
    }

    public void setEnd_total_address_geocode(String end_total_address_geocode) {
        this.end_total_address_geocode = end_total_address_geocode;
    }

    public String getQuotation_id() {
        return quotation_id;
    }

    public void setQuotation_id(String quotation_id) {
        this.quotation_id = quotation_id;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getSign() {
        return sign;
    }

    /**
     * Accepts any int without checking it against the 0, 1 and 2 codes.
     */
    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Declared after its accessors but initialised like the other fields. It is a separately
     * stored String, not computed from freight_volume and freight_volume_type, so setting those
     * two does not update it.
     */
    private String description;//方量+方量类型

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public int getIf_limit() {
        return if_limit;
    }

    public void setIf_limit(int if_limit) {
        this.if_limit = if_limit;
    }

    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public int getTransportation_mode() {
        return transportation_mode;
    }

    public void setTransportation_mode(int transportation_mode) {
        this.transportation_mode = transportation_mode;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getLoading_place() {
        return loading_place;
    }

    public void setLoading_place(String loading_place) {
        this.loading_place = loading_place;
    }

    public String getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(String valuation_method) {
        this.valuation_method = valuation_method;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAddress_type() {
        return address_type;
    }

    public void setAddress_type(int address_type) {
        this.address_type = address_type;
    }

    /**
     * Returns the raw millisecond value, or 0 if it was never set.
     */
    public long getInquiry_time() {
        return inquiry_time;
    }

    public void setInquiry_time(long inquiry_time) {
        this.inquiry_time = inquiry_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }


    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getKilometers() {
        return kilometers;
    }

    public void setKilometers(String kilometers) {
        this.kilometers = kilometers;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public int getIf_display_remark() {
        return if_display_remark;
    }

    public void setIf_display_remark(int if_display_remark) {
        this.if_display_remark = if_display_remark;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    /**
     * Returns 0 when no offer has been set, which cannot be told apart from an actual offer of 0.
     */
    public float getLast_offer() {
        return last_offer;
    }

    public void setLast_offer(float last_offer) {
        this.last_offer = last_offer;
    }
}
