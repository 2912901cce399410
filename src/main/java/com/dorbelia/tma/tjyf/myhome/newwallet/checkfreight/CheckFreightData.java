/*
 * Holds one freight record as plain getters and setters: identifiers, shipper, operator, plate,
 * valuation method, amounts, and a list of address entries, together with two flags that hold
 * selection and display state. It implements Serializable so a record can be put into an Intent or
 * a Bundle. Serialization succeeds only if the runtime list and every WithdrawAddressData in it
 * are themselves serializable; otherwise writing throws NotSerializableException.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.checkfreight;

import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;

import java.io.Serializable;
import java.util.List;

public class CheckFreightData implements Serializable {

    private String id;
    private String add_time;
    private String shipper_company_name;
    private String dispatch_serial_number;
    private String plate;
    private String operator_company_name;
    private String valuation_method;
    /**
     * Amounts are stored as double with no currency or rounding rule applied here; any formatting
     * or summing is left to the caller.
     */
    private double price;
    private double total_freight;
    private double actual_carrier_amount;
    /**
     * Starts as an empty string rather than null, so callers that never set it still get a
     * non-null value. A setter call can still store null.
     */
    private String dispatch_id = "";
    /**
     * Left null until set; getters return the same list object that was stored, not a copy.
     */
    private List<WithdrawAddressData> withdrawAddressDataList;
    /**
     * A display flag that is never filled from the record's own data; it starts false on every new
     * instance.
     */
    private boolean isAddressShow = false;


    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDispatch_id() {
        return dispatch_id;
    }

    public void setDispatch_id(String dispatch_id) {
        this.dispatch_id = dispatch_id;
    }

    public void setAddressShow(boolean addressShow) {
        isAddressShow = addressShow;
    }

    public boolean isAddressShow() {
        return isAddressShow;
    }

    /**
     * A selection flag that defaults to false. A selection flag like this can be toggled per row
     * and read back when totals of the selected records are built.
     */
    private boolean isCheck = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }

    public double getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(double total_freight) {
        this.total_freight = total_freight;
    }

    public String getDispatch_serial_number() {
        return dispatch_serial_number;
    }

    public void setDispatch_serial_number(String dispatch_serial_number) {
        this.dispatch_serial_number = dispatch_serial_number;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getOperator_company_name() {
        return operator_company_name;
    }

    public void setOperator_company_name(String operator_company_name) {
        this.operator_company_name = operator_company_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getActual_carrier_amount() {
        return actual_carrier_amount;
    }

    public void setActual_carrier_amount(double actual_carrier_amount) {
        this.actual_carrier_amount = actual_carrier_amount;
    }

    public String getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(String valuation_method) {
        this.valuation_method = valuation_method;
    }

    public List<WithdrawAddressData> getWithdrawAddressDataList() {
        return withdrawAddressDataList;
    }

    /**
     * Stores the given list by reference, so later changes to it by the caller show through
     * getWithdrawAddressDataList().
     */
    public void setWithdrawAddressDataList(List<WithdrawAddressData> withdrawAddressDataList) {
        this.withdrawAddressDataList = withdrawAddressDataList;
    }
}
