/*
 * Represents one assignment for order grabbing: who assigned it and when, its serial numbers,
 * carrier, vehicle, payment and pricing settings, the tonnage issued and left, and the goods lines
 * it covers. The goods are held as an ArrayList of AssignGoodsData. Since both classes and
 * ArrayList are Serializable, an order and its goods serialize as one object graph. The class has
 * no logic: each setter stores and each getter returns a value unchanged, with unset fields
 * reading null or 0.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 指派抢单
 */
public class AssignRobOrderData implements Serializable{

	/**
	 * order_id is a String while id is an int; the two are separate fields, and nothing here
	 * derives one from the other.
	 */
	private String order_id;/*String N (指派ID) */
	/**
	 * Two status fields use different codes: for assignmentRecordState 0 means failed and 3
	 * grabbed, while for assignment_state 0 means still assigning and 1 done. Since both default
	 * to 0, a fresh object reads as failed and still assigning at once.
	 */
	private int assignmentRecordState;/*Number 否“ (抢单状态 0 失败 1 抢单中 2 已停运 3 已抢成功) */
	private String assignment_add_time;/*String 否“ (指派时间) */
	private String assignment_finish_time;/*String 否“ (抢单完成时间若完成时才有) */
	private String assignment_operator_company_name;/*String 否“ (指派企业名称) */
	private String assignment_operator_name;/*String 否“ (指派人员姓名) */
	private String assignment_serial_number;/*String 否“ (指派抢单编号) */
	private int assignment_state;/*Number 否“ (指派状态 0-指派中 1-指派完成) */
	private String carrier_mode;/*String 否“ (承运方式) */
	private String conveyance_type;/*String 否“ (车辆类型) */
	/**
	 * goodsList stays null until setGoodsList is called, so reading it before then gives null
	 * rather than an empty list.
	 */
	private ArrayList<AssignGoodsData> goodsList;/*Array[GoodsBean] 否“ (获取货物列表) */
	private int id;/*Number 否“ (主键 Id) */
	private int if_invoice;/*Number 否“ (是否需要开票) 0-不需要 1-需要) */
	/**
	 * issue_num, left_num and single_weight are text and are not checked against each other; any
	 * arithmetic with them, such as adding issued and left tonnage, means parsing first.
	 */
	private String issue_num;/*String 否“ (指派吨数) */
	private String left_num;/*String 否“ (未指派吨数) */
	private String order_serial_number;/*String 否“ (指派编号) */
	private int payment_method;/*Number 否“ (付款方式) */
	/**
	 * price is text whose meaning, per the valuation_method comment, depends on 0 (gps pricing) or
	 * 1 (charter). Since 0 is the int default, an unset valuation_method reads as gps pricing.
	 */
	private String price;/*String 否“ (单价) */
	/**
	 * release_type 0 means designated release and is also the default, so an unset object reads as
	 * designated.
	 */
	private int release_type;/*Number 否“ (发布类型：0-指定发布 1-全局发布) */
	private String remark;/*String 否“ (备注) */
	private String shipper_company_name;/*String 否“ (托运商所属公司名称) */
	private String single_weight;/*String 否“ (单车吨数) */
	private String special_remark;/*String 否“ (特殊备注) */
	private String splicing_goods_name;/*String 否“ (拼接货物名称) */
	private int transportation_mode;/*Number 否“ (运输方式) */
	private int valuation_method;/*Number 否“ (定价方式，0 gps 定价，1 包车) */

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public int getIf_invoice() {
		return if_invoice;
	}

	public void setIf_invoice(int if_invoice) {
		this.if_invoice = if_invoice;
	}

	public int getRelease_type() {
		return release_type;
	}

	public void setRelease_type(int release_type) {
		this.release_type = release_type;
	}

	public int getPayment_method() {
		return payment_method;
	}

	public void setPayment_method(int payment_method) {
		this.payment_method = payment_method;
	}

	public int getValuation_method() {
		return valuation_method;
	}

	public void setValuation_method(int valuation_method) {
		this.valuation_method = valuation_method;
	}

	public String getSplicing_goods_name() {
		return splicing_goods_name;
	}

	public void setSplicing_goods_name(String splicing_goods_name) {
		this.splicing_goods_name = splicing_goods_name;
	}

	public int getTransportation_mode() {
		return transportation_mode;
	}

	public void setTransportation_mode(int transportation_mode) {
		this.transportation_mode = transportation_mode;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes goods changes
	 * this order's list directly; the result may be null.
	 */
	public ArrayList<AssignGoodsData> getGoodsList() {
		return goodsList;
	}

	/**
	 * Keeps the caller's list reference rather than copying it, so later changes the caller makes
	 * to that list show up in this order too.
	 */
	public void setGoodsList(ArrayList<AssignGoodsData> goodsList) {
		this.goodsList = goodsList;
	}

	public int getAssignmentRecordState(){
		return this.assignmentRecordState;
	}
	public void setAssignmentRecordState(int assignmentRecordState){
		this.assignmentRecordState = assignmentRecordState;
	}
	public String getAssignment_add_time(){
		return this.assignment_add_time;
	}
	public void setAssignment_add_time(String assignment_add_time){
		this.assignment_add_time = assignment_add_time;
	}
	public String getAssignment_finish_time(){
		return this.assignment_finish_time;
	}
	public void setAssignment_finish_time(String assignment_finish_time){
		this.assignment_finish_time = assignment_finish_time;
	}
	public String getAssignment_operator_company_name(){
		return this.assignment_operator_company_name;
	}
	public void setAssignment_operator_company_name(String assignment_operator_company_name){
		this.assignment_operator_company_name = assignment_operator_company_name;
	}
	public String getAssignment_operator_name(){
		return this.assignment_operator_name;
	}
	public void setAssignment_operator_name(String assignment_operator_name){
		this.assignment_operator_name = assignment_operator_name;
	}
	public String getAssignment_serial_number(){
		return this.assignment_serial_number;
	}
	public void setAssignment_serial_number(String assignment_serial_number){
		this.assignment_serial_number = assignment_serial_number;
	}
	public int getAssignment_state(){
		return this.assignment_state;
	}
	public void setAssignment_state(int assignment_state){
		this.assignment_state = assignment_state;
	}
	public String getCarrier_mode(){
		return this.carrier_mode;
	}
	public void setCarrier_mode(String carrier_mode){
		this.carrier_mode = carrier_mode;
	}
	public String getConveyance_type(){
		return this.conveyance_type;
	}
	public void setConveyance_type(String conveyance_type){
		this.conveyance_type = conveyance_type;
	}
	public int getId(){
		return this.id;
	}
	public void setId(int id){
		this.id = id;
	}
	public String getIssue_num(){
		return this.issue_num;
	}
	public void setIssue_num(String issue_num){
		this.issue_num = issue_num;
	}
	public String getLeft_num(){
		return this.left_num;
	}
	public void setLeft_num(String left_num){
		this.left_num = left_num;
	}
	public String getOrder_serial_number(){
		return this.order_serial_number;
	}
	public void setOrder_serial_number(String order_serial_number){
		this.order_serial_number = order_serial_number;
	}
	public String getPrice(){
		return this.price;
	}
	public void setPrice(String price){
		this.price = price;
	}
	public String getRemark(){
		return this.remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	public String getShipper_company_name(){
		return this.shipper_company_name;
	}
	public void setShipper_company_name(String shipper_company_name){
		this.shipper_company_name = shipper_company_name;
	}
	public String getSingle_weight(){
		return this.single_weight;
	}
	public void setSingle_weight(String single_weight){
		this.single_weight = single_weight;
	}
	public String getSpecial_remark(){
		return this.special_remark;
	}
	public void setSpecial_remark(String special_remark){
		this.special_remark = special_remark;
	}

}
