/*
 * Holds the figures for one order: ids, price, weight and several int-coded settings, with plain
 * getters and setters. Unlike the other entity classes here it does not implement Serializable.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

public class CanVoidOrderData {

    private String shipping_id;
    private String single_weight;
    private String order_id;
    private String order_price;
    /**
     * Types are mixed: the int fields default to 0 when never set, while the String fields default
     * to null.
     */
    private int reduction_msg_fee;
    /**
     * This fee is a String while reduction_msg_fee above is an int, so the two cannot be compared
     * without conversion.
     */
    private String shipper_reduction_msg_fee;
    /**
     * The meaning of each integer value is not defined here; the class only stores it.
     */
    private int valuation_method;
    private int if_invoice;

    public String getShipping_id() {
        return shipping_id;
    }

    public void setShipping_id(String shipping_id) {
        this.shipping_id = shipping_id;
    }

    public int getIf_invoice() {
        return if_invoice;
    }

    public void setIf_invoice(int if_invoice) {
        this.if_invoice = if_invoice;
    }

    public String getShipper_reduction_msg_fee() {
        return shipper_reduction_msg_fee;
    }

    public void setShipper_reduction_msg_fee(String shipper_reduction_msg_fee) {
        this.shipper_reduction_msg_fee = shipper_reduction_msg_fee;
    }

    public int getValuation_method() {
        return valuation_method;
    }

    public void setValuation_method(int valuation_method) {
        this.valuation_method = valuation_method;
    }

    /**
     * Price is returned as text; any arithmetic needs parsing by the caller.
     */
    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public int getReduction_msg_fee() {
        return reduction_msg_fee;
    }

    public void setReduction_msg_fee(int reduction_msg_fee) {
        this.reduction_msg_fee = reduction_msg_fee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSingle_weight() {
        return single_weight;
    }

    public void setSingle_weight(String single_weight) {
        this.single_weight = single_weight;
    }
}
