/*
 * Holds one detail row of a payment order as a Serializable bean with getter and setter pairs and
 * no logic. Its amount is a double, while the parent PaymentRecordData keeps its total as text.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

import java.io.Serializable;

public class PaymentRecordDetailData implements Serializable
{
	private String add_time;//创建时间
	private String business_number;//业务单号
	private String business_serial_number;//业务流水号
	private int business_tab_type;//业务表
	private int business_type;//业务类型
	private String id;
	private double money;//支付金额
	/**
	 * An int flag rather than a boolean. It defaults to 0 when unset, and this class does not fix
	 * which values mean yes and no.
	 */
	private int refund;//是否可以退款
	/**
	 * Refers to the id of the parent PaymentRecordData. Nothing here checks that it matches the
	 * record whose tpdList holds this row.
	 */
	private String t_pay_order_id;//主表外键
	private String update_time;//更新时间

	public void setAdd_time(String add_time) {this.add_time = add_time;}

	public String getAdd_time() {return add_time;}

	public void setBusiness_number(String business_number) {this.business_number = business_number;}

	public String getBusiness_number() {return business_number;}

	public void setBusiness_serial_number(String business_serial_number) {this.business_serial_number = business_serial_number;}

	public String getBusiness_serial_number() {return business_serial_number;}

	public void setBusiness_tab_type(int business_tab_type) {this.business_tab_type = business_tab_type;}

	public int getBusiness_tab_type() {return business_tab_type;}

	public void setBusiness_type(int business_type) {this.business_type = business_type;}

	public int getBusiness_type() {return business_type;}

	public void setId(String id) {this.id = id;}

	public String getId() {return id;}

	public void setMoney(double money) {this.money = money;}

	public double getMoney() {return money;}

	public void setRefund(int refund) {this.refund = refund;}

	public int getRefund() {return refund;}

	public void setT_pay_order_id(String t_pay_order_id) {this.t_pay_order_id = t_pay_order_id;}

	public String getT_pay_order_id() {return t_pay_order_id;}

	public void setUpdate_time(String update_time) {this.update_time = update_time;}

	public String getUpdate_time() {return update_time;}

}
