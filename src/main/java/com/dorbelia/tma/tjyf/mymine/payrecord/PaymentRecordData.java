/*
 * Holds one payment order as a Serializable bean. Its fields are string timestamps, identifiers
 * and an amount, integer pay method and status codes, and a list of PaymentRecordDetailData rows.
 * Each field is read and written only through a plain getter and setter pair, so the class carries
 * state but no logic or checks. Java serialization of a record also serializes tpdList, which
 * works only when the list object itself is serializable; the element type already is.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

import java.io.Serializable;
import java.util.List;

public class PaymentRecordData implements Serializable
{
	private String add_time;//添加时间
	private String alipay_logon_id;//支付宝登录id
	private String carrier_company_id;//运营商id
	private String carrier_operator;//操作人
	private String carrier_operator_name;//操作人姓名

	private String id;//主键
	/**
	 * Stored as text, unlike PaymentRecordDetailData.money, which is a double. Comparing this
	 * total with the sum of the rows needs a parse first, and that parse has to handle null or
	 * non-numeric text.
	 */
	private String money;//支付金额
	private String out_data;//过期时间
	private String out_trade_no;
	/**
	 * Both int codes default to 0 when never set, so 0 cannot be told apart from a missing value.
	 */
	private int pay_method;//支付方式
	private int pay_status;//支付状态
	private String pay_time;//支付时间
	/**
	 * Null until setTpdList runs. The getter hands back the same list reference, so changes a
	 * caller makes to it show up in this record.
	 */
	private List<PaymentRecordDetailData> tpdList;//从表
	private String trade_no;//交易号
	private String update_time;//更新时间
	private String wx_open_id;//微信openid
	private String trade_remark;//备注
	private String trade_type;//类型名
	private String trade_type_code;//类型编码

	public String getTrade_remark() {
		return trade_remark;
	}

	public void setTrade_remark(String trade_remark) {
		this.trade_remark = trade_remark;
	}

	public String getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}

	public String getTrade_type_code() {
		return trade_type_code;
	}

	public void setTrade_type_code(String trade_type_code) {
		this.trade_type_code = trade_type_code;
	}

	/**
	 * None of the setters validates its argument; a null is stored as is.
	 */
	public void setAdd_time(String add_time) {this.add_time = add_time;}

	public String getAdd_time() {return add_time;}

	public void setAlipay_logon_id(String alipay_logon_id) {this.alipay_logon_id = alipay_logon_id;}

	public String getAlipay_logon_id() {return alipay_logon_id;}

	public void setCarrier_company_id(String carrier_company_id) {this.carrier_company_id = carrier_company_id;}

	public String getCarrier_company_id() {return carrier_company_id;}

	public void setCarrier_operator(String carrier_operator) {this.carrier_operator = carrier_operator;}

	public String getCarrier_operator() {return carrier_operator;}

	public void setCarrier_operator_name(String carrier_operator_name) {this.carrier_operator_name = carrier_operator_name;}

	public String getCarrier_operator_name() {return carrier_operator_name;}

	public void setId(String id) {this.id = id;}

	public String getId() {return id;}

	public void setMoney(String money) {this.money = money;}

	public String getMoney() {return money;}

	public void setOut_data(String out_data) {this.out_data = out_data;}

	public String getOut_data() {return out_data;}

	public void setOut_trade_no(String out_trade_no) {this.out_trade_no = out_trade_no;}

	public String getOut_trade_no() {return out_trade_no;}

	public void setPay_method(int pay_method) {this.pay_method = pay_method;}

	public int getPay_method() {return pay_method;}

	public void setPay_status(int pay_status) {this.pay_status = pay_status;}

	public int getPay_status() {return pay_status;}

	public void setPay_time(String pay_time) {this.pay_time = pay_time;}

	public String getPay_time() {return pay_time;}

	public void setTpdList(List<PaymentRecordDetailData> tpdList) {this.tpdList = tpdList;}

	public List<PaymentRecordDetailData> getTpdList() {return tpdList;}

	public void setTrade_no(String trade_no) {this.trade_no = trade_no;}

	public String getTrade_no() {return trade_no;}

	public void setUpdate_time(String update_time) {this.update_time = update_time;}

	public String getUpdate_time() {return update_time;}

	public void setWx_open_id(String wx_open_id) {this.wx_open_id = wx_open_id;}

	public String getWx_open_id() {return wx_open_id;}

}
