/*
 * Holds one order record as plain private fields, each with a getter and a setter. No method
 * checks, converts or defaults any value. Every field starts as null or 0 until a setter or a
 * deserializer fills it. Because the class is Serializable, whole instances can be put into an
 * Intent or a Bundle. That form is tied to the field names and types, so renaming or retyping a
 * field changes what older serialized copies can be read back into.
 */
package com.dorbelia.tma.tjyf.myhome.scan.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream id is computed from the class shape. Any change
 * to the fields breaks reading copies written before the change.
 */
public class ArriveOrderData implements Serializable {
    private String add_time;
    private String carrier_company_name;
    /**
     * Stored as an int, so a fractional weight cannot be held here. The value stays 0 when never
     * set.
     */
    private int dispatched_weight;
    private String end_address;
    private String end_name;
    private String id;
    /**
     * An int here, while ScanOrderListData keeps if_invoice as a String. Moving a value between
     * the two needs explicit conversion.
     */
    private int if_invoice;
    private String operator_company_name;
    private String plate;
    /**
     * Kept as text, unlike the double price in ScanOrderListData, so any arithmetic needs parsing
     * first.
     */
    private String price;
    private String shipper_company_name;
    private String splicing_goods_name;
    private String start_address;
    private String start_name;

    public String getCarrier_company_name() {
        return carrier_company_name;
    }

    public void setCarrier_company_name(String carrier_company_name) {
        this.carrier_company_name = carrier_company_name;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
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

    public String getStart_name() {
        return start_name;
    }

    public void setStart_name(String start_name) {
        this.start_name = start_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public int getDispatched_weight() {
        return dispatched_weight;
    }

    public void setDispatched_weight(int dispatched_weight) {
        this.dispatched_weight = dispatched_weight;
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


    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
