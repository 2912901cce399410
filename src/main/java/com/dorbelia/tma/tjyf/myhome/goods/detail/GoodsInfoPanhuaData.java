/*
 * Models one goods row returned by the Panhua goods-info request. The activity builds a list of
 * these from the reply's "rows" array through JsonUtil.getListBean. It reads the serial number,
 * delivery unit, goods name and tonnage from each row. Unlike GoodsInfoData, these String fields
 * default to null, so readers check with StringUtils.isEmpty before display. Tonnage stays a
 * string and is summed by the activity through CommonUtils.calculateAdd.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import java.io.Serializable;

public class GoodsInfoPanhuaData implements Serializable {
    private String so_serial_number;

    public String getShipments_serial_number() {
        return shipments_serial_number;
    }

    public void setShipments_serial_number(String shipments_serial_number) {
        this.shipments_serial_number = shipments_serial_number;
    }

    private String shipments_serial_number;

    public String getFreight_payment_unit_name() {
        return freight_payment_unit_name;
    }

    public void setFreight_payment_unit_name(String freight_payment_unit_name) {
        this.freight_payment_unit_name = freight_payment_unit_name;
    }

    private String freight_payment_unit_name;
    private String delivery_unit;
    private String goods_name;
    /**
     * Tonnage is kept as text, so it must be a number string for the activity's total to add up. A
     * non-numeric value makes the summing step fail, and that exception is only logged.
     */
    private String tonnage;
    private String flow_direction;
    private String erp_remark;

    public String getFlow_direction() {
        return flow_direction;
    }

    public void setFlow_direction(String flow_direction) {
        this.flow_direction = flow_direction;
    }

    public String getErp_remark() {
        return erp_remark;
    }

    public void setErp_remark(String erp_remark) {
        this.erp_remark = erp_remark;
    }

    public String getSo_serial_number() {
        return so_serial_number;
    }

    public void setSo_serial_number(String so_serial_number) {
        this.so_serial_number = so_serial_number;
    }

    public String getDelivery_unit() {
        return delivery_unit;
    }

    public void setDelivery_unit(String delivery_unit) {
        this.delivery_unit = delivery_unit;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }
}
