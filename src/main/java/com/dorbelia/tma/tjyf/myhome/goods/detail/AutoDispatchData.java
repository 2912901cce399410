/*
 * Serializable holder of twelve string values about a dispatch, including ids for the order,
 * shipping, member, driver user and conveyance, a weight, dispatch owner name, phone and state,
 * and several if_ values. It has no logic beyond getters and setters, and every value, including
 * weight, is kept as text. Because it implements Serializable, it can be passed whole where Java
 * serialization is used.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import java.io.Serializable;

public class AutoDispatchData implements Serializable {
    /**
     * Every field starts as the empty string, so a getter returns "" and never null until a setter
     * stores something else.
     */
    private String if_service = "";
    private String conveyanceId = "";
    private String member_id = "";
    private String if_dis = "";
    private String driverUserId = "";
    private String orderId = "";
    private String shipping_id = "";
    private String weight = "";
    private String dispatch_owner_state = "";
    private String dispatch_owner_phone = "";
    private String dispatch_owner_name = "";
    private String if_invoice = "";

    public String getIf_invoice() {
        return if_invoice;
    }

    /**
     * Setters store their argument unchanged, with no validation, so passing null here makes the
     * getter return null.
     */
    public void setIf_invoice(String if_invoice) {
        this.if_invoice = if_invoice;
    }

    public String getDispatch_owner_name() {
        return dispatch_owner_name;
    }

    public void setDispatch_owner_name(String dispatch_owner_name) {
        this.dispatch_owner_name = dispatch_owner_name;
    }

    public String getDispatch_owner_phone() {
        return dispatch_owner_phone;
    }

    public void setDispatch_owner_phone(String dispatch_owner_phone) {
        this.dispatch_owner_phone = dispatch_owner_phone;
    }

    public String getDispatch_owner_state() {
        return dispatch_owner_state;
    }

    public void setDispatch_owner_state(String dispatch_owner_state) {
        this.dispatch_owner_state = dispatch_owner_state;
    }

    public void setIf_service(String if_service){
        this.if_service = if_service;
    }

    public String getIf_service(){
        return this.if_service;
    }

    public void setConveyanceId(String conveyanceId){
        this.conveyanceId = conveyanceId;
    }

    public String getConveyanceId(){
        return this.conveyanceId;
    }

    public void setMember_id(String member_id){
        this.member_id = member_id;
    }

    public String getMember_id(){
        return this.member_id;
    }

    public void setIf_dis(String if_dis){
        this.if_dis = if_dis;
    }

    public String getIf_dis(){
        return this.if_dis;
    }

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }

    public String getDriverUserId(){
        return this.driverUserId;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public String getOrderId(){
        return this.orderId;
    }

    public void setShipping_id(String shipping_id){
        this.shipping_id = shipping_id;
    }

    public String getShipping_id(){
        return this.shipping_id;
    }

    /**
     * Weight is stored as given, as a string. Callers must parse it before doing arithmetic, and
     * an empty value means nothing was set.
     */
    public void setWeight(String weight){
        this.weight = weight;
    }

    public String getWeight(){
        return this.weight;
    }
}
