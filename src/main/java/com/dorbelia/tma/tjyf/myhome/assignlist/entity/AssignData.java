/*
 * Carries one assignment record: String identifiers, operator details and a time, plus a list of
 * DispatchData entries reached through getDisList. It is Serializable and exposes every field
 * through unchecked getters and setters.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import java.io.Serializable;
import java.util.List;

public class AssignData implements Serializable {

    /**
     * The add time is kept as a String, unparsed.
     */
    private String add_time;
    private String carrier_company_id;
    private String carrier_company_name;
    private String carrier_department_id;
    private String driver_user_id;
    /**
     * Every identifier here, including id and the company and department ids, is a String, so
     * comparisons must use equals, not ==.
     */
    private String id;
    private String operator;
    private String operator_name;
    private String serial_number;

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setCarrier_company_id(String carrier_company_id) {
        this.carrier_company_id = carrier_company_id;
    }

    public String getCarrier_company_id() {
        return carrier_company_id;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_department_id(String carrier_department_id) {
        this.carrier_department_id = carrier_department_id;
    }

    public String getCarrier_department_id() {
        return carrier_department_id;
    }

    /**
     * Declared among the accessors rather than with the other fields; it starts null, so callers
     * must check before iterating. Serializing this object only succeeds if the list and its
     * elements are themselves serializable.
     */
    private List<DispatchData> disList;

    public void setDisList(List<DispatchData> disList) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getDisList.
        this.disList = disList;
    }

    public List<DispatchData> getDisList() {
        return disList;
    }

    public void setDriver_user_id(String driver_user_id) {
        this.driver_user_id = driver_user_id;
    }

    public String getDriver_user_id() {
        return driver_user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSerial_number() {
        return serial_number;
    }
}
