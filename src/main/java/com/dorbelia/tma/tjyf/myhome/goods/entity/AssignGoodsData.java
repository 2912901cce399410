/*
 * Describes one goods line inside an assignment: the quantity and unit, the goods identity, the
 * loading and receiving sites with contacts, phones, addresses and area codes, the mileage and
 * invoice flags, and the dispatch and shipping ids it belongs to. It is a plain Serializable bean
 * whose setters store and whose getters return values unchanged, with no logic linking fields.
 * AssignRobOrderData keeps a list of these, so both classes travel together when an order is
 * serialized. Fields never set read as null for String, 0 for int and 0.0 for float.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and bytes written before such a change then
 * fail to deserialize.
 */
public class AssignGoodsData implements Serializable{
	
	/**
	 * amount is a binary float while total_amount and osd_total_amount are text. A float cannot
	 * hold most decimals exactly (0.1 is stored as the nearest binary value), so sums of amounts
	 * can drift slightly, and comparing amount with the totals needs the text parsed first.
	 */
	private float amount;/*String Y (数量) */
	private String consignee_factory;/*String Y (收货厂区) */
	private String consignee_factory_name;/*String Y (收货厂区名称) */
	private String contract_no;/*String Y (合同号) */
	private String dispatch_id;/*String Y (调度 ID) */
	private String end_address;/*String Y (收货详细地址) */
	/**
	 * Area, city and province codes are documented as numbers but held as String, so comparisons
	 * here are text comparisons: "12" and "12.0" name the same number yet are not equal strings.
	 */
	private String end_area;/*Number Y (收货区域) */
	private String end_area_name;/*String Y (收货区域名称) */
	private String end_city;/*Number Y (收货地市区域) */
	private String end_city_name;/*String Y (收货地市区域名称) */
	private String end_contact;/*String Y (收货联系人) */
	/**
	 * The start and end group marks are stored as given, with no lookup or validation of the group
	 * they name.
	 */
	private String end_group_mark;/*String Y (收货单位组 frm_user_group 唯一标识) */
	private String end_phone;/*String Y (收货联系人电话) */
	private String end_province;/*Number Y (收货省份) */
	private String end_province_name;/*String Y (收货省份名称) */
	/**
	 * Each site has three address forms: the detailed address, the total address and the original
	 * total address. They are separate fields, so updating end_address leaves end_total_address
	 * and original_end_total_address as they were.
	 */
	private String end_total_address;/*String Y (收货总地址) */
	/**
	 * 0 means no furthest-mileage value and is also the int default, so an unset object reads as
	 * having none.
	 */
	private int furthest_mileage_state;/*Number Y (最远公里状态 0-没有，1-有) */
	/**
	 * goods_id is an int while id and total_goods_id are String, so the three identifiers cannot
	 * be compared without conversion, and an unset goods_id reads 0.
	 */
	private int goods_id;/*Number Y (商品 ID（IPD）) */
	private String goods_model;/*String Y (商品型号（IPD）) */
	private String goods_name;/*String Y (商品名称（IPD）) */
	private String id;/*String Y (主键 id) */
	/**
	 * The invoice flag defaults to 0, which the comment defines as no invoice needed.
	 */
	private int if_invoice;/* Y (是否需要开票) 0-不需要 1-需要 */
	/**
	 * if_supplement is a 1/0 flag held in an int; any other number can be stored, since the setter
	 * does not restrict the range.
	 */
	private int if_supplement;/*Number Y (((数量是否随退回而调整计算金额)) 1：是 0：否) */
	/**
	 * latest_arrive_time is text, so any deadline check means parsing it first; nothing here
	 * compares it with a current time.
	 */
	private String latest_arrive_time;/*String Y (到达最晚时间) */
	private String loading_factory;/*String Y (装货厂区) */
	private String loading_factory_name;/*String Y (装货厂区名称) */
	/**
	 * mark_md5 is only stored here; the class does not compute or verify any hash.
	 */
	private String mark_md5;/*String Y (货物描述唯一标识 MD5) */
	private String meter_unit;/*String Y (计量单位：吨，方) */
	/**
	 * mileage is text, so computing with it, for example a per-kilometre rate times distance,
	 * needs parsing, and a null or non-numeric value is not caught here.
	 */
	private String mileage;/*String Y (公里数) */
	private String operator_company_name;/*String Y (所属公司归属名称) */
	private String operator_name;/*String Y (调度名字) */
	private String operator_user_id;/*String Y (调度用户 ID) */
	private String original_end_total_address;/*String Y (收货原始地址) */
	private String original_start_total_address;/*String Y (发货原始地址) */
	/**
	 * The remaining undispatched quantity is not kept here. Computing it means parsing both texts,
	 * for example total_amount "30" minus osd_total_amount "12.5" leaves 17.5.
	 */
	private String osd_total_amount;/*String Y (已派车数量) */
	private String pound_list_mark;/*String Y (过磅单组标识) */
	private String receipt_mark;/*String Y (回单组标识) */
	private String serial_number;/*String Y (货源编号) */
	private String shipper_company_name;/*String Y (托运商所属企业名称) */
	private String shipping_id;/*String Y (（托运单/运单）号) */
	private String shipping_operator_name;/*String Y (托运单/运单调度) */
	private String start_address;/*String Y (发货详细地址) */
	private String start_area;/*Number Y (发货区域) */
	private String start_area_name;/*String Y (发货区域名称) */
	private String start_city;/*Number Y (发货地市区域) */
	/**
	 * start_city_and_end_city is a single string set on its own; it is not built from start_city
	 * and end_city, and no separator format is enforced.
	 */
	private String start_city_and_end_city;/*String Y (收发货地所在地市邮编) */
	private String start_city_name;/*String Y (发货地市区域名称) */
	private String start_contact;/*String Y (发货联系人) */
	private String start_group_mark;/*String Y (发货单位组 frm_user_group 唯一标识) */
	/**
	 * start_phone and end_phone are plain text with no format check.
	 */
	private String start_phone;/*String Y (发货联系人电话) */
	private String start_province;/*Number Y (发货地省份) */
	private String start_province_name;/*String Y (发货地省份名称) */
	private String start_total_address;/*String Y (发货总地址) */
	private String total_amount;/*String Y (托运单/运单总数量) */
	private String total_goods_id;/*String Y (总货源 Id) */
	/**
	 * Because 0 is the int default and also the code for material, an object whose type was never
	 * set reads as material rather than goods.
	 */
	private int type;/*Number Y (货物类型) (0-物料,1-货物)(1)*/

	/**
	 * Returns a primitive, so no null can come back; a never-set amount reads 0.0.
	 */
	public float getAmount(){
		return this.amount;
	}
	public void setAmount(float amount){
		// The setter accepts any float, including negative values and NaN, without checking.
		this.amount = amount;
	}
	public String getConsignee_factory(){
		return this.consignee_factory;
	}
	public void setConsignee_factory(String consignee_factory){
		this.consignee_factory = consignee_factory;
	}
	public String getConsignee_factory_name(){
		return this.consignee_factory_name;
	}
	public void setConsignee_factory_name(String consignee_factory_name){
		this.consignee_factory_name = consignee_factory_name;
	}
	public String getContract_no(){
		return this.contract_no;
	}
	public void setContract_no(String contract_no){
		this.contract_no = contract_no;
	}
	public String getDispatch_id(){
		return this.dispatch_id;
	}
	public void setDispatch_id(String dispatch_id){
		this.dispatch_id = dispatch_id;
	}
	public String getEnd_address(){
		return this.end_address;
	}
	public void setEnd_address(String end_address){
		this.end_address = end_address;
	}
	public String getEnd_area(){
		return this.end_area;
	}
	public void setEnd_area(String end_area){
		this.end_area = end_area;
	}
	public String getEnd_area_name(){
		return this.end_area_name;
	}
	public void setEnd_area_name(String end_area_name){
		this.end_area_name = end_area_name;
	}
	public String getEnd_city(){
		return this.end_city;
	}
	public void setEnd_city(String end_city){
		this.end_city = end_city;
	}
	public String getEnd_city_name(){
		return this.end_city_name;
	}
	public void setEnd_city_name(String end_city_name){
		this.end_city_name = end_city_name;
	}
	public String getEnd_contact(){
		return this.end_contact;
	}
	public void setEnd_contact(String end_contact){
		this.end_contact = end_contact;
	}
	public String getEnd_group_mark(){
		return this.end_group_mark;
	}
	public void setEnd_group_mark(String end_group_mark){
		this.end_group_mark = end_group_mark;
	}
	public String getEnd_phone(){
		return this.end_phone;
	}
	public void setEnd_phone(String end_phone){
		this.end_phone = end_phone;
	}
	public String getEnd_province(){
		return this.end_province;
	}
	public void setEnd_province(String end_province){
		this.end_province = end_province;
	}
	public String getEnd_province_name(){
		return this.end_province_name;
	}
	public void setEnd_province_name(String end_province_name){
		this.end_province_name = end_province_name;
	}
	public String getEnd_total_address(){
		return this.end_total_address;
	}
	public void setEnd_total_address(String end_total_address){
		this.end_total_address = end_total_address;
	}
	public int getFurthest_mileage_state(){
		return this.furthest_mileage_state;
	}
	public void setFurthest_mileage_state(int furthest_mileage_state){
		this.furthest_mileage_state = furthest_mileage_state;
	}
	public int getGoods_id(){
		return this.goods_id;
	}
	public void setGoods_id(int goods_id){
		this.goods_id = goods_id;
	}
	public String getGoods_model(){
		return this.goods_model;
	}
	public void setGoods_model(String goods_model){
		this.goods_model = goods_model;
	}
	public String getGoods_name(){
		return this.goods_name;
	}
	public void setGoods_name(String goods_name){
		this.goods_name = goods_name;
	}
	/**
	 * The primary key id is a String here, whereas AssignRobOrderData uses an int id, so ids from
	 * the two classes need conversion before matching.
	 */
	public String getId(){
		return this.id;
	}
	public void setId(String id){
		this.id = id;
	}
	public int getIf_invoice(){
		return this.if_invoice;
	}
	public void setIf_invoice(int if_invoice){
		this.if_invoice = if_invoice;
	}
	public int getIf_supplement(){
		return this.if_supplement;
	}
	public void setIf_supplement(int if_supplement){
		this.if_supplement = if_supplement;
	}
	public String getLatest_arrive_time(){
		return this.latest_arrive_time;
	}
	public void setLatest_arrive_time(String latest_arrive_time){
		this.latest_arrive_time = latest_arrive_time;
	}
	public String getLoading_factory(){
		return this.loading_factory;
	}
	public void setLoading_factory(String loading_factory){
		this.loading_factory = loading_factory;
	}
	public String getLoading_factory_name(){
		return this.loading_factory_name;
	}
	public void setLoading_factory_name(String loading_factory_name){
		this.loading_factory_name = loading_factory_name;
	}
	public String getMark_md5(){
		return this.mark_md5;
	}
	public void setMark_md5(String mark_md5){
		this.mark_md5 = mark_md5;
	}
	public String getMeter_unit(){
		return this.meter_unit;
	}
	public void setMeter_unit(String meter_unit){
		this.meter_unit = meter_unit;
	}
	public String getMileage(){
		return this.mileage;
	}
	public void setMileage(String mileage){
		this.mileage = mileage;
	}
	public String getOperator_company_name(){
		return this.operator_company_name;
	}
	public void setOperator_company_name(String operator_company_name){
		this.operator_company_name = operator_company_name;
	}
	public String getOperator_name(){
		return this.operator_name;
	}
	public void setOperator_name(String operator_name){
		this.operator_name = operator_name;
	}
	public String getOperator_user_id(){
		return this.operator_user_id;
	}
	public void setOperator_user_id(String operator_user_id){
		this.operator_user_id = operator_user_id;
	}
	public String getOriginal_end_total_address(){
		return this.original_end_total_address;
	}
	public void setOriginal_end_total_address(String original_end_total_address){
		this.original_end_total_address = original_end_total_address;
	}
	public String getOriginal_start_total_address(){
		return this.original_start_total_address;
	}
	public void setOriginal_start_total_address(String original_start_total_address){
		this.original_start_total_address = original_start_total_address;
	}
	public String getOsd_total_amount(){
		return this.osd_total_amount;
	}
	public void setOsd_total_amount(String osd_total_amount){
		this.osd_total_amount = osd_total_amount;
	}
	public String getPound_list_mark(){
		return this.pound_list_mark;
	}
	public void setPound_list_mark(String pound_list_mark){
		this.pound_list_mark = pound_list_mark;
	}
	public String getReceipt_mark(){
		return this.receipt_mark;
	}
	public void setReceipt_mark(String receipt_mark){
		this.receipt_mark = receipt_mark;
	}
	public String getSerial_number(){
		return this.serial_number;
	}
	public void setSerial_number(String serial_number){
		this.serial_number = serial_number;
	}
	public String getShipper_company_name(){
		return this.shipper_company_name;
	}
	public void setShipper_company_name(String shipper_company_name){
		this.shipper_company_name = shipper_company_name;
	}
	public String getShipping_id(){
		return this.shipping_id;
	}
	public void setShipping_id(String shipping_id){
		this.shipping_id = shipping_id;
	}
	public String getShipping_operator_name(){
		return this.shipping_operator_name;
	}
	public void setShipping_operator_name(String shipping_operator_name){
		this.shipping_operator_name = shipping_operator_name;
	}
	public String getStart_address(){
		return this.start_address;
	}
	public void setStart_address(String start_address){
		this.start_address = start_address;
	}
	public String getStart_area(){
		return this.start_area;
	}
	public void setStart_area(String start_area){
		this.start_area = start_area;
	}
	public String getStart_area_name(){
		return this.start_area_name;
	}
	public void setStart_area_name(String start_area_name){
		this.start_area_name = start_area_name;
	}
	public String getStart_city(){
		return this.start_city;
	}
	public void setStart_city(String start_city){
		this.start_city = start_city;
	}
	public String getStart_city_and_end_city(){
		return this.start_city_and_end_city;
	}
	public void setStart_city_and_end_city(String start_city_and_end_city){
		this.start_city_and_end_city = start_city_and_end_city;
	}
	public String getStart_city_name(){
		return this.start_city_name;
	}
	public void setStart_city_name(String start_city_name){
		this.start_city_name = start_city_name;
	}
	public String getStart_contact(){
		return this.start_contact;
	}
	public void setStart_contact(String start_contact){
		this.start_contact = start_contact;
	}
	public String getStart_group_mark(){
		return this.start_group_mark;
	}
	public void setStart_group_mark(String start_group_mark){
		this.start_group_mark = start_group_mark;
	}
	public String getStart_phone(){
		return this.start_phone;
	}
	public void setStart_phone(String start_phone){
		this.start_phone = start_phone;
	}
	public String getStart_province(){
		return this.start_province;
	}
	public void setStart_province(String start_province){
		this.start_province = start_province;
	}
	public String getStart_province_name(){
		return this.start_province_name;
	}
	public void setStart_province_name(String start_province_name){
		this.start_province_name = start_province_name;
	}
	public String getStart_total_address(){
		return this.start_total_address;
	}
	public void setStart_total_address(String start_total_address){
		this.start_total_address = start_total_address;
	}
	public String getTotal_amount(){
		return this.total_amount;
	}
	public void setTotal_amount(String total_amount){
		this.total_amount = total_amount;
	}
	public String getTotal_goods_id(){
		return this.total_goods_id;
	}
	public void setTotal_goods_id(String total_goods_id){
		this.total_goods_id = total_goods_id;
	}
	/**
	 * Returns the raw numeric code; no mapping to material or goods happens here.
	 */
	public int getType(){
		return this.type;
	}
	public void setType(int type){
		this.type = type;
	}

}
