/*
 * Holds a driver's certification record (image paths for the qualification certificate and driving
 * license, license details, review state and timestamps) as a Serializable bean. Each getter and
 * setter reads or writes one field directly, with no validation, so values are kept exactly as
 * passed, null included.
 */
package com.dorbelia.tma.tjyf.mymine.certification.entity;

import java.io.Serializable;

public class DriverData implements Serializable {

    /**
     * The timestamps and the user id are Strings that start as null.
     */
    private String add_time; // 申请时间unix时间戳
    private String certification; // 资格证照片路径
    private String driver_license; // 驾驶证照片路径
    private String operator; // 操作人标识
    /**
     * An unset state reads 0, which is none of the codes 2 to 6 listed here.
     */
    private int state; // 状态---2、未认证 3、认证待审核  4、认证失败 5、认证通过 6、证件过期
    private String update_time; // 更新时间unix时间戳
    private String user_id; // 用户id
    /**
     * These six fields start as empty strings, while the paths, timestamps, user id and remarks
     * start as null, so emptiness checks must handle both forms.
     */
    private String certification_number = "";
    private String certification_end_date = "";
    private String driver_type = "";
    private String end_date = "";
    private String begin_date = "";
    private String office = "";
    private String remarks;
    /**
     * Both int states default to 0 and have no documented codes in this class; their setters
     * accept any int.
     */
    private int safety_responsibility_state;
    private int certificate_state;

    /**
     * Returns 0 unless setSafety_responsibility_state has stored another value.
     */
    public int getSafety_responsibility_state() {
        return safety_responsibility_state;
    }

    public void setSafety_responsibility_state(int safety_responsibility_state) {
        this.safety_responsibility_state = safety_responsibility_state;
    }

    public int getCertificate_state() {
        return certificate_state;
    }

    public void setCertificate_state(int certificate_state) {
        this.certificate_state = certificate_state;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getCertification_end_date() {
        return certification_end_date;
    }

    public void setCertification_end_date(String certification_end_date) {
        this.certification_end_date = certification_end_date;
    }

    public String getCertification_number() {
        return certification_number;
    }

    public void setCertification_number(String certification_number) {
        this.certification_number = certification_number;
    }

    public String getDriver_type() {
        return driver_type;
    }

    public void setDriver_type(String driver_type) {
        this.driver_type = driver_type;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    /**
     * Returns the end date as text, "" until set; no parsing happens here, and nothing compares it
     * with begin_date.
     */
    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertification() {
        return certification;
    }

    public void setDriver_license(String driver_license) {
        this.driver_license = driver_license;
    }

    public String getDriver_license() {
        return driver_license;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Accepts any int; nothing limits it to the listed codes.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * Stores the id as given; it is not checked against any other field.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }
}
