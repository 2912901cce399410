/*
 * Holds one line item of a payment record detail as fifteen fields with plain setters and getters
 * that store and return values unchanged. It is the element type of the list held by
 * PaymentRecordDetailNewData. For that object to serialize with its items, this class must stay
 * Serializable.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import java.io.Serializable;

public class PaymentRecordDetailItemData implements Serializable {
    private String add_time;
    private String business_number;
    private String business_serial_number;
    /**
     * This is the only field with an initializer. It starts as an empty string rather than null,
     * so getBusiness_remark on a fresh instance returns a non-null value. Passing null to the
     * setter removes that guarantee.
     */
    private String business_remark="";
    private int business_type;
    private String id;
    private int insurance_type;
    private String money;
    private String order_id;
    private String order_serial_number;
    /**
     * The int refund and the String refund_money are set separately, and no check ties one to the
     * other; refund reads 0 both when set to 0 and when never set.
     */
    private int refund;
    private String refund_money;
    private String t_pay_order_id;
    private String update_time;
    /**
     * It defaults to 0 and holds whatever the setter receives; nothing here increments it or
     * compares versions.
     */
    private int version;

    public String getBusiness_remark() {
        return business_remark;
    }

    /**
     * The value is stored without a null check, so a null here replaces the empty-string default.
     */
    public void setBusiness_remark(String business_remark) {
        this.business_remark = business_remark;
    }

    public void setAdd_time(String add_time) {
         this.add_time = add_time;
     }
     public String getAdd_time() {
         return add_time;
     }

    public void setBusiness_number(String business_number) {
         this.business_number = business_number;
     }
     public String getBusiness_number() {
         return business_number;
     }

    public void setBusiness_serial_number(String business_serial_number) {
         this.business_serial_number = business_serial_number;
     }
     public String getBusiness_serial_number() {
         return business_serial_number;
     }

    public void setBusiness_type(int business_type) {
         this.business_type = business_type;
     }
     public int getBusiness_type() {
         return business_type;
     }

    public void setId(String id) {
         this.id = id;
     }
     public String getId() {
         return id;
     }

    public void setInsurance_type(int insurance_type) {
         this.insurance_type = insurance_type;
     }
     public int getInsurance_type() {
         return insurance_type;
     }

    public void setMoney(String money) {
         this.money = money;
     }
     public String getMoney() {
         return money;
     }

    public void setOrder_id(String order_id) {
         this.order_id = order_id;
     }
     public String getOrder_id() {
         return order_id;
     }

    public void setOrder_serial_number(String order_serial_number) {
         this.order_serial_number = order_serial_number;
     }
     public String getOrder_serial_number() {
         return order_serial_number;
     }

    public void setRefund(int refund) {
         this.refund = refund;
     }
     public int getRefund() {
         return refund;
     }

    public void setRefund_money(String refund_money) {
         this.refund_money = refund_money;
     }
     public String getRefund_money() {
         return refund_money;
     }

    public void setT_pay_order_id(String t_pay_order_id) {
         this.t_pay_order_id = t_pay_order_id;
     }
     public String getT_pay_order_id() {
         return t_pay_order_id;
     }

    public void setUpdate_time(String update_time) {
         this.update_time = update_time;
     }
     public String getUpdate_time() {
         return update_time;
     }

    public void setVersion(int version) {
         this.version = version;
     }
     public int getVersion() {
         return version;
     }
}
