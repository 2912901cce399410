/*
 * Holds plan_, carrier_, operator, cancel_ and comfirm_ values for one bid, together with a nested
 * low_price object, as a serializable bean. Every accessor reads or writes only its own field. No
 * method converts between the text prices and the float plan prices, or keeps comfirm_ values in
 * line with their counterparts. Callers depend on the defaults: most Strings start as "", but each
 * price-type String starts as null. low_price is held by reference and is serialized along with
 * this object.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist.entity;

import java.io.Serializable;

public class LandBidInfoData implements Serializable {


    /**
     * In this group, true_tax_price, price, true_price and show_bid_price have no initializer and
     * stay null. Every other String here starts as "", so on a fresh object getPrice() returns
     * null but getAdd_time() returns "".
     */
    private String add_time = "",bid_remark = "",cancel_operator = "",cancel_operator_name = ""
            ,cancel_time = "",true_tax_price,carrier_company_id = ""
            ,carrier_company_name = "",carrier_department_id = "",operator = ""
            ,operator_name = "",operator_phone = "",plan_amount = "",price
            ,plan_car_type = "",plan_meter_unit = "",plan_remark = "",update_time = ""
            ,true_price,show_bid_price;

    /**
     * tax_price is the only one of these four with no "" default, which matches the null default
     * of the other price Strings.
     */
    private String meter_unit = "",tax_price,remark = "",remark_pic = "";
    /**
     * plan_id, ranking and plan_rank are written as = 0, the same value every other int here gets
     * implicitly. if_invoice_price is an int here, whereas LandBidAddData and LandBidData keep a
     * field of that name as a String.
     */
    private int batch,bid_evaluation_method,carrier_invoice,carrier_type,state
            ,if_invoice_price,is_cancel,price_show_state,valuation_method
            ,plan_id = 0,plan_if_invoice,project_id,ranking = 0,plan_rank = 0;

    /**
     * plan_price and plan_tax_price are floats, while price and tax_price are Strings, so
     * comparing them requires parsing the String. That parsing must cope with null, because price
     * is null until set.
     */
    private float plan_price,plan_tax_price;
    /**
     * Stays null until setLow_price is called. Java serialization writes the referenced object
     * along with this one, so writing succeeds only if the field is null or its class is
     * serializable.
     */
    private LandBidMinPriceData low_price;


    /**
     * comfirm_price has no initializer and stays null, while the two comfirm_man fields start as
     * "".
     */
    private String comfirm_man_id = "",comfirm_man_name = "",comfirm_price;
    /**
     * display_comfirm defaults to 0, like the other ints.
     */
    private int display_comfirm;
    /**
     * The two remark fields start as "", while the three price Strings stay null, the same split
     * as the unconfirmed fields above.
     */
    private String comfirm_remark = "",comfirm_remark_pic = "",
            comfirm_tax_price,comfirm_true_tax_price,comfirm_true_price;

    /**
     * price_input starts as "", unlike price, so getPrice_input returns "" on a fresh object
     * unless setPrice_input(null) is called.
     */
    private String price_input = "";
    public int getPlan_rank() {
        return plan_rank;
    }

    public void setPlan_rank(int plan_rank) {
        this.plan_rank = plan_rank;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getPrice_input() {
        return price_input;
    }

    public void setPrice_input(String price_input) {
        this.price_input = price_input;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public int getBid_evaluation_method() {
        return bid_evaluation_method;
    }

    public void setBid_evaluation_method(int bid_evaluation_method) {
        this.bid_evaluation_method = bid_evaluation_method;
    }

    public String getBid_remark() {
        return bid_remark;
    }

    public void setBid_remark(String bid_remark) {
        this.bid_remark = bid_remark;
    }

    public String getCancel_operator() {
        return cancel_operator;
    }

    public void setCancel_operator(String cancel_operator) {
        this.cancel_operator = cancel_operator;
    }

    public String getCancel_operator_name() {
        return cancel_operator_name;
    }

    public void setCancel_operator_name(String cancel_operator_name) {
        this.cancel_operator_name = cancel_operator_name;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_department_id() {
        return carrier_department_id;
    }

    public void setCarrier_department_id(String carrier_department_id) {
        this.carrier_department_id = carrier_department_id;
    }

    public int getCarrier_invoice() {
        return carrier_invoice;
    }

    public void setCarrier_invoice(int carrier_invoice) {
        this.carrier_invoice = carrier_invoice;
    }

    public int getIf_invoice_price() {
        return if_invoice_price;
    }

    public void setIf_invoice_price(int if_invoice_price) {
        this.if_invoice_price = if_invoice_price;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public void setIs_cancel(int is_cancel) {
        this.is_cancel = is_cancel;
    }

    /**
     * Returns the same object that was passed to setLow_price, not a copy, so a change made
     * through either reference is seen by both.
     */
    public LandBidMinPriceData getLow_price() {
        return low_price;
    }

    /**
     * Stores the reference as given. Passing null is accepted and makes getLow_price return null
     * again.
     */
    public void setLow_price(LandBidMinPriceData low_price) {
        this.low_price = low_price;
    }

    public String getMeter_unit() {
        return meter_unit;
    }

    public void setMeter_unit(String meter_unit) {
        this.meter_unit = meter_unit;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_phone() {
        return operator_phone;
    }

    public void setOperator_phone(String operator_phone) {
        this.operator_phone = operator_phone;
    }

    public String getPlan_amount() {
        return plan_amount;
    }

    public void setPlan_amount(String plan_amount) {
        this.plan_amount = plan_amount;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public String getPlan_car_type() {
        return plan_car_type;
    }

    public void setPlan_car_type(String plan_car_type) {
        this.plan_car_type = plan_car_type;
    }

    public String getPlan_meter_unit() {
        return plan_meter_unit;
    }

    public void setPlan_meter_unit(String plan_meter_unit) {
        this.plan_meter_unit = plan_meter_unit;
    }

    public String getPlan_remark() {
        return plan_remark;
    }

    public void setPlan_remark(String plan_remark) {
        this.plan_remark = plan_remark;
    }

    public int getPlan_if_invoice() {
        return plan_if_invoice;
    }

    public void setPlan_if_invoice(int plan_if_invoice) {
        this.plan_if_invoice = plan_if_invoice;
    }

    /**
     * Returns null on a fresh object, unlike most Strings in this class.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTax_price() {
        return tax_price;
    }

    public void setTax_price(String tax_price) {
        this.tax_price = tax_price;
    }

    public int getPrice_show_state() {
        return price_show_state;
    }

    public void setPrice_show_state(int price_show_state) {
        this.price_show_state = price_show_state;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns 0.0f when never set, which cannot be told apart from a stored zero.
     */
    public float getPlan_price() {
        return plan_price;
    }

    public void setPlan_price(float plan_price) {
        this.plan_price = plan_price;
    }

    public float getPlan_tax_price() {
        return plan_tax_price;
    }

    public void setPlan_tax_price(float plan_tax_price) {
        this.plan_tax_price = plan_tax_price;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_pic() {
        return remark_pic;
    }

    public void setRemark_pic(String remark_pic) {
        this.remark_pic = remark_pic;
    }

    public String getShow_bid_price() {
        return show_bid_price;
    }

    public void setShow_bid_price(String show_bid_price) {
        this.show_bid_price = show_bid_price;
    }

    public String getTrue_price() {
        return true_price;
    }

    public void setTrue_price(String true_price) {
        this.true_price = true_price;
    }

    public String getTrue_tax_price() {
        return true_tax_price;
    }

    public void setTrue_tax_price(String true_tax_price) {
        this.true_tax_price = true_tax_price;
    }

    public int getCarrier_type() {
        return carrier_type;
    }

    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }

    public String getComfirm_man_id() {
        return comfirm_man_id;
    }

    public void setComfirm_man_id(String comfirm_man_id) {
        this.comfirm_man_id = comfirm_man_id;
    }

    public String getComfirm_man_name() {
        return comfirm_man_name;
    }

    public void setComfirm_man_name(String comfirm_man_name) {
        this.comfirm_man_name = comfirm_man_name;
    }

    public String getComfirm_price() {
        return comfirm_price;
    }

    public void setComfirm_price(String comfirm_price) {
        this.comfirm_price = comfirm_price;
    }

    public String getComfirm_remark() {
        return comfirm_remark;
    }

    public void setComfirm_remark(String comfirm_remark) {
        this.comfirm_remark = comfirm_remark;
    }

    public String getComfirm_remark_pic() {
        return comfirm_remark_pic;
    }

    public void setComfirm_remark_pic(String comfirm_remark_pic) {
        this.comfirm_remark_pic = comfirm_remark_pic;
    }

    public String getComfirm_tax_price() {
        return comfirm_tax_price;
    }

    public void setComfirm_tax_price(String comfirm_tax_price) {
        this.comfirm_tax_price = comfirm_tax_price;
    }

    public String getComfirm_true_price() {
        return comfirm_true_price;
    }

    public void setComfirm_true_price(String comfirm_true_price) {
        this.comfirm_true_price = comfirm_true_price;
    }

    /**
     * Stays null until set, even when true_tax_price already has a value, because nothing copies
     * one field into the other.
     */
    public String getComfirm_true_tax_price() {
        return comfirm_true_tax_price;
    }

    public void setComfirm_true_tax_price(String comfirm_true_tax_price) {
        this.comfirm_true_tax_price = comfirm_true_tax_price;
    }

    /**
     * Returns the stored int as is. Nothing here ties display_comfirm to whether any comfirm_
     * String has been set.
     */
    public int getDisplay_comfirm() {
        return display_comfirm;
    }

    public void setDisplay_comfirm(int display_comfirm) {
        this.display_comfirm = display_comfirm;
    }
}
