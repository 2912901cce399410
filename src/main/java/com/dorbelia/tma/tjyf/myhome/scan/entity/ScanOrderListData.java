/*
 * Holds one order list entry with a getter and setter per field. Five fields carry defaults:
 * user_role_id, cargo_deductible and tag_name start as "", and if_insurance and if_valuable_goods
 * start as 0. Every other object field starts null. The class is Serializable, so an entry can
 * travel whole in an Intent or Bundle. Its serialized form changes whenever a field is added,
 * removed or retyped.
 */
package com.dorbelia.tma.tjyf.myhome.scan.entity;

import java.io.Serializable;

public class ScanOrderListData implements Serializable {

    /**
     * A double here but a String in ArriveOrderData. Copying one to the other needs formatting or
     * parsing.
     */
    private double price;
    private String start_address;
    private String start_name;
    private String end_address;
    private String end_name;
    private String shipper_company_name;
    private String id;
    private String carrier_company_name;
    private String carrier_company_id;
    /**
     * Text, while total_demand and surplus_demand are doubles. Comparing them needs parsing.
     */
    private String enterWeight;
    private String splicing_goods_name;
    private String operator_company_name;
    private int type;
    /**
     * Starts false, so an entry is not choosable until setCanChoose(true) runs.
     */
    private boolean canChoose; //  true:可选   false：不可选
    /**
     * Both demand values default to 0.0. No method here keeps surplus_demand within total_demand.
     */
    private double total_demand;
    private double surplus_demand;
    private int release_type;
    private int carrier_mode;
    /**
     * The "" default holds only until something stores another value. The setter accepts null, and
     * a deserializer can also write null.
     */
    private String user_role_id = "";
    private int if_insurance = 0; // 保险
    private int if_insurance_tip;
    /**
     * A float, so it has less precision than the double weight and demand fields.
     */
    private float single_weight;
    private String cargo_deductible = "";// 免赔额
    /**
     * A String here, while ArriveOrderData stores if_invoice as an int.
     */
    private String if_invoice;//发票
    private int if_valuable_goods = 0;//贵重货品
    private int valuation_method;
    private String tag_name = "";

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getIf_valuable_goods() {
        return if_valuable_goods;
    }

    public void setIf_valuable_goods(int if_valuable_goods) {
        this.if_valuable_goods = if_valuable_goods;
    }

    public String getCargo_deductible() {
        return cargo_deductible;
    }

    public void setCargo_deductible(String cargo_deductible) {
        this.cargo_deductible = cargo_deductible;
    }

    public float getSingle_weight() {
        return single_weight;
    }

    public void setSingle_weight(float single_weight) {
        this.single_weight = single_weight;
    }

    public int getCarrier_mode() {
        return carrier_mode;
    }

    public void setCarrier_mode(int carrier_mode) {
        this.carrier_mode = carrier_mode;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public String getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(String if_invoice) {
        this.if_invoice = if_invoice;
    }

    public int getIf_insurance_tip() {
        return if_insurance_tip;
    }

    public void setIf_insurance_tip(int if_insurance_tip) {
        this.if_insurance_tip = if_insurance_tip;
    }

    public int getIf_insurance() {
        return if_insurance;
    }

    public void setIf_insurance(int if_insurance) {
        this.if_insurance = if_insurance;
    }

    public String getUser_role_id() {
        return user_role_id;
    }

    public void setUser_role_id(String user_role_id) {
        this.user_role_id = user_role_id;
    }

    public int getRelease_type() {
        return release_type;
    }

    public void setRelease_type(int release_type) {
        this.release_type = release_type;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getEnterWeight() {
        return enterWeight;
    }

    public void setEnterWeight(String enterWeight) {
        this.enterWeight = enterWeight;
    }

    public double getTotal_demand() {
        return total_demand;
    }

    public void setTotal_demand(double total_demand) {
        this.total_demand = total_demand;
    }

    public double getSurplus_demand() {
        return surplus_demand;
    }

    public void setSurplus_demand(double surplus_demand) {
        this.surplus_demand = surplus_demand;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Uses the "is" prefix that JavaBean-style tools expect for a boolean getter. Renaming it to
     * getCanChoose changes the property those tools see.
     */
    public boolean isCanChoose() {
        return canChoose;
    }

    public void setCanChoose(boolean canChoose) {
        this.canChoose = canChoose;
    }

    public String getStart_name() {
        return start_name;
    }

    public void setStart_name(String start_name) {
        this.start_name = start_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getEnd_name() {
        return end_name;
    }

    public void setEnd_name(String end_name) {
        this.end_name = end_name;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getSplicing_goods_name() {
        return splicing_goods_name;
    }

    public void setSplicing_goods_name(String splicing_goods_name) {
        this.splicing_goods_name = splicing_goods_name;
    }

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }
}
