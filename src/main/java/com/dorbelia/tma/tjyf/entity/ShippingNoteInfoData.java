/*
 * Serializable row of the waybill list used by the transport-ministry location SDK. It holds the
 * waybill and sub-waybill numbers, plate, driver, start and end region codes, coordinates and
 * place texts, a status code and a location-provider id. No setters or constructor are declared,
 * so the fields can only be filled from outside the class, and any key the source omits leaves its
 * field null, or 0 for the two ints.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

/**
 * 交通部定位SDK的运单（/api/dispatch/refreshSdk2.htm 的行）
 */
public class ShippingNoteInfoData implements Serializable {

    private String shippingNoteNumber;//运单号
    private String serialNumber;//分单号
    private String vehicleNumber;//车牌号
    private String driverName;//司机姓名
    private String startCountrySubdivisionCode;//起点区域标识
    private String endCountrySubdivisionCode;//终点区域标识
    /**
     * The four coordinates are boxed Double, so a missing one stays null, and unboxing it into a
     * double would throw a NullPointerException.
     */
    private Double startLongitude;
    private Double startLatitude;
    private Double endLongitude;
    private Double endLatitude;
    private String startLocationText;
    private String endLocationText;
    /**
     * Stays 0 when the source has no state, a value outside the listed codes.
     */
    private int state;//2运输中 3、4已送达 5已取消
    private String is_exist;
    /**
     * Stays 0 when unset, which matches neither provider code.
     */
    private int qysx;//定位id：1运友 4智慧

    public String getShippingNoteNumber() {
        return shippingNoteNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public int getState() {
        return state;
    }

    public String getIs_exist() {
        return is_exist;
    }

    public int getQysx() {
        return qysx;
    }
}
