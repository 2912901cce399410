/*
 * Holds one unloading instruction as a mutable bean. It has string fields for company, warehouse,
 * unloading, contact and timing details, an int charge state, and a boolean check flag. Each field
 * is written and read only through its own plain setter and getter, with no validation, conversion
 * or link between fields. Callers therefore fill it field by field and read back exactly what they
 * stored.
 */
package com.dorbelia.tma.tjyf.entity;

public class UnLoadInstructionData {
    /**
     * These strings are declared in one statement, so they share one type and default. With no
     * constructor, each is null until its setter runs, so any getter here can return null.
     */
    private String shipper_company_id,  //分公司id
            shipper_company_name,  //分公司名称
            unloading_id,//卸货id
            warehouse_number,//仓库编号
            unloading_number,//卸货编号
            add_time,//添加时间
            operator,//操作人
            operator_time,//操作时间
            warehouse_info,//仓库信息
            unloading_speed,//卸货时效
            unloading_rules,//卸货规则
            unloading_attitude,//卸货态度
            unloading_charge_info,//卸货费用信息
            unloading_time,//卸货时间
            contact_name,//联系人信息
            contact_phone,//联系电话信息
            docking_name,//客户对接人
            docking_phone,//对接人电话
            high_speed_port,//高速出口
            address;//地址
    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from a missing value.
     */
    private int unloading_charge_state;//卸货费用信息状态

    /**
     * Only writes isCheck. No other member reads or changes it, so the flag is independent of
     * every data field.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Starts false, the same as Java's default for a boolean field, so a fresh instance reports
     * unchecked.
     */
    private boolean isCheck = false;
    /**
     * Times are kept as raw strings. No parsing or format check happens here, so any text,
     * including null or empty, is stored and returned unchanged.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
    public String getAdd_time() {
        return add_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAddress() {
        return address;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }
    public String getContact_name() {
        return contact_name;
    }

    /**
     * Phone numbers are plain strings, so leading zeros and separators are kept and no format
     * check is made.
     */
    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }
    public String getContact_phone() {
        return contact_phone;
    }

    public void setDocking_name(String docking_name) {
        this.docking_name = docking_name;
    }
    public String getDocking_name() {
        return docking_name;
    }

    public void setDocking_phone(String docking_phone) {
        this.docking_phone = docking_phone;
    }
    public String getDocking_phone() {
        return docking_phone;
    }

    public void setHigh_speed_port(String high_speed_port) {
        this.high_speed_port = high_speed_port;
    }
    public String getHigh_speed_port() {
        return high_speed_port;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
    public String getOperator() {
        return operator;
    }

    public void setOperator_time(String operator_time) {
        this.operator_time = operator_time;
    }
    public String getOperator_time() {
        return operator_time;
    }

    public void setShipper_company_id(String shipper_company_id) {
        this.shipper_company_id = shipper_company_id;
    }
    public String getShipper_company_id() {
        return shipper_company_id;
    }

    public void setShipper_company_name(String shipper_company_name) {
        this.shipper_company_name = shipper_company_name;
    }
    public String getShipper_company_name() {
        return shipper_company_name;
    }

    public void setUnloading_attitude(String unloading_attitude) {
        this.unloading_attitude = unloading_attitude;
    }
    public String getUnloading_attitude() {
        return unloading_attitude;
    }

    public void setUnloading_charge_info(String unloading_charge_info) {
        this.unloading_charge_info = unloading_charge_info;
    }
    public String getUnloading_charge_info() {
        return unloading_charge_info;
    }

    /**
     * Accepts any int without a range check, and stores it as given.
     */
    public void setUnloading_charge_state(int unloading_charge_state) {
        this.unloading_charge_state = unloading_charge_state;
    }
    public int getUnloading_charge_state() {
        return unloading_charge_state;
    }

    public void setUnloading_id(String unloading_id) {
        this.unloading_id = unloading_id;
    }
    public String getUnloading_id() {
        return unloading_id;
    }

    public void setUnloading_number(String unloading_number) {
        this.unloading_number = unloading_number;
    }
    public String getUnloading_number() {
        return unloading_number;
    }

    public void setUnloading_rules(String unloading_rules) {
        this.unloading_rules = unloading_rules;
    }
    public String getUnloading_rules() {
        return unloading_rules;
    }

    public void setUnloading_speed(String unloading_speed) {
        this.unloading_speed = unloading_speed;
    }
    public String getUnloading_speed() {
        return unloading_speed;
    }

    public void setUnloading_time(String unloading_time) {
        this.unloading_time = unloading_time;
    }
    public String getUnloading_time() {
        return unloading_time;
    }

    public void setWarehouse_info(String warehouse_info) {
        this.warehouse_info = warehouse_info;
    }
    public String getWarehouse_info() {
        return warehouse_info;
    }

    public void setWarehouse_number(String warehouse_number) {
        this.warehouse_number = warehouse_number;
    }
    public String getWarehouse_number() {
        return warehouse_number;
    }


}
