/*
 * Holds one fee rule record for message and reinforcement fees, as the class comment lists,
 * together with its fare ranges, premium bounds, loading and receiving areas and validity window.
 * Every field is private and reached only through its matching setter and getter, which store and
 * return the value unchanged. No validation, derivation or link between fields exists. Instances
 * share no state and need no call order, but a field never set reads as null if it is a String and
 * 0 if it is an int. Unlike the two entity classes, this class does not implement Serializable.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

/**
 * 信息费、加固费
 */

public class ShippingMessageFeeData {
    /**
     * Both timestamps are kept as text, so nothing here parses them or keeps update_time at or
     * after add_time. Ordering two records by time needs parsing first, since text order only
     * matches time order when both strings share one fixed-width format.
     */
    private String add_time;/*Sting 否“ (创建时间) */
    private String address_group_mark;/*String 否“ (装卸点地址组 frm_address_group 唯一标识) */
    /**
     * cargo_price and s_cargo_price are two independent text fields; setting one never changes the
     * other, and neither is parsed into a number here.
     */
    private String cargo_price;
    private String cargo_type_code;/*String 否“ (货物类型：只有特定类型才能发布专车) CHEMICAL(化工原料)FERTILIZER(化肥) GRAIN(粮油粮食) FOOD(食品饮料)*/
    /**
     * Stored as a primitive int, so an object whose rate unit was never set reads 0, which is
     * neither of the documented codes 1 (per ton) and 2 (per kilometre).
     */
    private int charge_mode;/*Integer 否“ (收费模式： 1-按吨，2-按公里 (费率 为按吨则为元/吨) 为按公里则为元/公里) */
    private String consignee_area_name;/*String 否“ (收货区域名称 （唯一） 示例： “上海市-宝山区”或者“上海市” ) */
    /**
     * Area ids here are ints, while AssignGoodsData keeps its province, city and area codes as
     * String, so matching a fee rule to a goods line needs a conversion on one side. An unset id
     * here reads 0.
     */
    private int consignee_city_area_id;/*Integer 否“ (收货地市区域id) */
    private int consignee_district_area_id;/*Integer 否“ (收货地县区域id) */
    private int consignee_province_area_id;/*Integer 否“ (收货地省份区域id) */
    private String creator;/*String 否“ (创建人名称) */
    /**
     * The validity window is two plain strings; nothing checks that the start comes before the end
     * or that either is present.
     */
    private String expiration_end_time;/*String 否“ (失效结束时间标准日期格式） */
    private String expiration_start_time;/*String 否“ (失效开始时间（标准日期格式）) */
    /**
     * The fare fields, floor and upper are independent ints. No check keeps fare_range_low <=
     * fare_range_medium <= fare_range_high or fare_floor <= fare_upper, and being int they hold
     * whole units only, so a rate such as 12.5 cannot be stored.
     */
    private int fare_floor;/*Integer 否“ (费率下限) */
    private int fare_range_high;/*Integer 否“ (费率区间上限) */
    private int fare_range_low;/*Integer 否“ (费率区间下限) */
    private int fare_range_medium;/*Integer 否“ (费率区间中值) */
    private int fare_upper;/*Integer 否“ (费率上限) */
    private int floor;/*Integer 否“ (信息费下限) */
    /**
     * Three fields describe the fee kind with different encodings: genre uses text codes, type
     * numbers the message fee as 0, and rule_mode numbers it as 1. A message-fee rule therefore
     * reads genre MESSAGE, type 0, rule_mode 1, and nothing here keeps the three in step.
     */
    private String genre;/*String 否“ (类型：信息费 MESSAGE,加固费REINFORCEMENT) */
    private int id;/*Integer 否“ (ID) */
    private int insurance_type;/*Integer 否“ (保险种类 0 不同意保险 1 全额保险 2 阶梯保险) */
    /**
     * The flag runs opposite to its name: 0 means the fee is charged and 1 means it is not.
     * Because an int defaults to 0, a freshly built object reads as charging the fee.
     */
    private int is_msg_fee;/*Integer 否“ (是否收取费用： 0-收取费用，1-不收费用) */
    private String loading_area_name;/*String 否“ (发货区域名称 （唯一） 示例： “上海市-宝山区”或者“上海市” ) */
    private int loading_city_area_id;/*Integer 否“ (装货地区域id) */
    private int loading_district_area_id;/*Integer 否“ (装货地区县) */
    private int loading_province_area_id;/*Integer 否“ (装货地省份) */
    /**
     * The premium bounds are documented as BigDecimal but held as String, scaled so that 100% is
     * written 100.00 and 60% is 60.00. Any comparison against a percentage needs parsing first,
     * and no null or format check happens here.
     */
    private String lower_premium;/*BigDecimal 否“ (保费下限：100%是100.00, 60%是 60.00) */
    private String operator;/*String 否“ (操作人) */
    private String osg_id;/*String 否“ (importexportservice甲方唯一标识) */
    private String owner_id;/*String 否“ (货主 ID) */
    private String owner_name;/*String 否“ (货权方) */
    private String remark;/*String 否“ (备注) */
    private int rule_mode;/*Integer 否“ (规则模式：1-信息费：2-加固费；3-保险费) */
    private String rule_type;/*String 否“ (规则类型:USER_GROUP（用户组）, ADDRESS_GROUP（地址组）*/
    private String s_cargo_price;
    private String shipper_name;/*String 否“ (托运人名称) */
    private String shipper_user_id;/*String 否“ (托运人 ID) */
    private String shipping_id;/*String 否“ (托运单/运单 ID) */
    private String shipping_serial_number;/*String 否“ (托运单/运单 编号) */
    /**
     * With 1 meaning expired and 0 not expired, the int default makes an object whose state was
     * never set read as still valid.
     */
    private int state;/*Integer 否“ (1:已失效 0：未失效) */
    private int type;/*Integer 否“ (类型:0-信息费，1-加固费，2-保险费) */
    private String update_time;/*Sting 否“ (更新时间) */
    /**
     * upper carries the same label as fare_upper but is a separate field; setting either leaves
     * the other untouched.
     */
    private int upper;/*Integer 否“ (费率上限) */
    private String upper_premium;/*BigDecimal 否“ (保费上限) */
    private String user_group_mark;/*String 否“ (收货单位组 frm_user_group 唯一标识) */

    /**
     * Each setter stores its argument as given and each getter returns what was stored, so nothing
     * is trimmed, checked or converted on the way in or out.
     */
    public void setAdd_time(String add_time){
        this.add_time = add_time;
    }
    public String getAdd_time(){
        return this.add_time;
    }
    public void setAddress_group_mark(String address_group_mark){
        this.address_group_mark = address_group_mark;
    }
    public String getAddress_group_mark(){
        return this.address_group_mark;
    }
    public void setCargo_price(String cargo_price){
        this.cargo_price = cargo_price;
    }
    public String getCargo_price(){
        return this.cargo_price;
    }
    public void setCargo_type_code(String cargo_type_code){
        this.cargo_type_code = cargo_type_code;
    }
    public String getCargo_type_code(){
        return this.cargo_type_code;
    }
    public void setCharge_mode(int charge_mode){
        this.charge_mode = charge_mode;
    }
    public int getCharge_mode(){
        return this.charge_mode;
    }
    public void setConsignee_area_name(String consignee_area_name){
        this.consignee_area_name = consignee_area_name;
    }
    public String getConsignee_area_name(){
        return this.consignee_area_name;
    }
    public void setConsignee_city_area_id(int consignee_city_area_id){
        this.consignee_city_area_id = consignee_city_area_id;
    }
    public int getConsignee_city_area_id(){
        return this.consignee_city_area_id;
    }
    public void setConsignee_district_area_id(int consignee_district_area_id){
        this.consignee_district_area_id = consignee_district_area_id;
    }
    public int getConsignee_district_area_id(){
        return this.consignee_district_area_id;
    }
    public void setConsignee_province_area_id(int consignee_province_area_id){
        this.consignee_province_area_id = consignee_province_area_id;
    }
    public int getConsignee_province_area_id(){
        return this.consignee_province_area_id;
    }
    public void setCreator(String creator){
        this.creator = creator;
    }
    public String getCreator(){
        return this.creator;
    }
    public void setExpiration_end_time(String expiration_end_time){
        this.expiration_end_time = expiration_end_time;
    }
    public String getExpiration_end_time(){
        return this.expiration_end_time;
    }
    public void setExpiration_start_time(String expiration_start_time){
        this.expiration_start_time = expiration_start_time;
    }
    public String getExpiration_start_time(){
        return this.expiration_start_time;
    }
    public void setFare_floor(int fare_floor){
        this.fare_floor = fare_floor;
    }
    public int getFare_floor(){
        return this.fare_floor;
    }
    public void setFare_range_high(int fare_range_high){
        this.fare_range_high = fare_range_high;
    }
    public int getFare_range_high(){
        return this.fare_range_high;
    }
    public void setFare_range_low(int fare_range_low){
        this.fare_range_low = fare_range_low;
    }
    public int getFare_range_low(){
        return this.fare_range_low;
    }
    public void setFare_range_medium(int fare_range_medium){
        this.fare_range_medium = fare_range_medium;
    }
    public int getFare_range_medium(){
        return this.fare_range_medium;
    }
    public void setFare_upper(int fare_upper){
        this.fare_upper = fare_upper;
    }
    public int getFare_upper(){
        return this.fare_upper;
    }
    public void setFloor(int floor){
        this.floor = floor;
    }
    public int getFloor(){
        return this.floor;
    }
    public void setGenre(String genre){
        this.genre = genre;
    }
    public String getGenre(){
        return this.genre;
    }
    /**
     * id is a primitive int, so 0 is returned both for a record whose id was never set and for one
     * whose id is 0.
     */
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setInsurance_type(int insurance_type){
        this.insurance_type = insurance_type;
    }
    public int getInsurance_type(){
        return this.insurance_type;
    }
    public void setIs_msg_fee(int is_msg_fee){
        this.is_msg_fee = is_msg_fee;
    }
    public int getIs_msg_fee(){
        return this.is_msg_fee;
    }
    public void setLoading_area_name(String loading_area_name){
        this.loading_area_name = loading_area_name;
    }
    public String getLoading_area_name(){
        return this.loading_area_name;
    }
    public void setLoading_city_area_id(int loading_city_area_id){
        this.loading_city_area_id = loading_city_area_id;
    }
    public int getLoading_city_area_id(){
        return this.loading_city_area_id;
    }
    public void setLoading_district_area_id(int loading_district_area_id){
        this.loading_district_area_id = loading_district_area_id;
    }
    public int getLoading_district_area_id(){
        return this.loading_district_area_id;
    }
    public void setLoading_province_area_id(int loading_province_area_id){
        this.loading_province_area_id = loading_province_area_id;
    }
    public int getLoading_province_area_id(){
        return this.loading_province_area_id;
    }
    public void setLower_premium(String lower_premium){
        this.lower_premium = lower_premium;
    }
    public String getLower_premium(){
        return this.lower_premium;
    }
    public void setOperator(String operator){
        this.operator = operator;
    }
    public String getOperator(){
        return this.operator;
    }
    public void setOsg_id(String osg_id){
        this.osg_id = osg_id;
    }
    public String getOsg_id(){
        return this.osg_id;
    }
    public void setOwner_id(String owner_id){
        this.owner_id = owner_id;
    }
    public String getOwner_id(){
        return this.owner_id;
    }
    public void setOwner_name(String owner_name){
        this.owner_name = owner_name;
    }
    public String getOwner_name(){
        return this.owner_name;
    }
    public void setRemark(String remark){
        this.remark = remark;
    }
    public String getRemark(){
        return this.remark;
    }
    public void setRule_mode(int rule_mode){
        this.rule_mode = rule_mode;
    }
    public int getRule_mode(){
        return this.rule_mode;
    }
    public void setRule_type(String rule_type){
        this.rule_type = rule_type;
    }
    public String getRule_type(){
        return this.rule_type;
    }
    public void setS_cargo_price(String s_cargo_price){
        this.s_cargo_price = s_cargo_price;
    }
    public String getS_cargo_price(){
        return this.s_cargo_price;
    }
    public void setShipper_name(String shipper_name){
        this.shipper_name = shipper_name;
    }
    public String getShipper_name(){
        return this.shipper_name;
    }
    public void setShipper_user_id(String shipper_user_id){
        this.shipper_user_id = shipper_user_id;
    }
    public String getShipper_user_id(){
        return this.shipper_user_id;
    }
    public void setShipping_id(String shipping_id){
        this.shipping_id = shipping_id;
    }
    public String getShipping_id(){
        return this.shipping_id;
    }
    public void setShipping_serial_number(String shipping_serial_number){
        this.shipping_serial_number = shipping_serial_number;
    }
    public String getShipping_serial_number(){
        return this.shipping_serial_number;
    }
    public void setState(int state){
        this.state = state;
    }
    public int getState(){
        return this.state;
    }
    public void setType(int type){
        this.type = type;
    }
    public int getType(){
        return this.type;
    }
    public void setUpdate_time(String update_time){
        this.update_time = update_time;
    }
    public String getUpdate_time(){
        return this.update_time;
    }
    public void setUpper(int upper){
        this.upper = upper;
    }
    public int getUpper(){
        return this.upper;
    }
    public void setUpper_premium(String upper_premium){
        this.upper_premium = upper_premium;
    }
    public String getUpper_premium(){
        return this.upper_premium;
    }
    public void setUser_group_mark(String user_group_mark){
        this.user_group_mark = user_group_mark;
    }
    public String getUser_group_mark(){
        return this.user_group_mark;
    }


}
