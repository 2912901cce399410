/*
 * Carries a dispatch serial number, a shipper company name and a prepaid freight amount as a
 * Serializable value with plain getters and setters.
 */
package com.dorbelia.tma.tjyf.mymine.contract;

import java.io.Serializable;

public class ContractConfirmData implements Serializable {

	private String dispatch_serial_number;//调度流水号

	private String shipper_company_name;//物流公司

	/**
	 * Stays 0 until setPrepaid_freight is called, while the two strings stay null until they are
	 * set.
	 */
	private float prepaid_freight;//代垫运费

	public String getDispatch_serial_number() {
		return dispatch_serial_number;
	}

	public void setDispatch_serial_number(String dispatch_serial_number) {
		this.dispatch_serial_number = dispatch_serial_number;
	}

	public String getShipper_company_name() {
		return shipper_company_name;
	}

	public void setShipper_company_name(String shipper_company_name) {
		this.shipper_company_name = shipper_company_name;
	}

	public float getPrepaid_freight() {
		return prepaid_freight;
	}

	public void setPrepaid_freight(float prepaid_freight) {
		this.prepaid_freight = prepaid_freight;
	}
}
