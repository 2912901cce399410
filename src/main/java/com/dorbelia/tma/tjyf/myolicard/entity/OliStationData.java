/*
 * Describes one gas station. It is Serializable so an instance can be put into an Intent or Bundle
 * as a whole, and its setters cover only the id, name, market price, product type, station type
 * and the check flag.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

/**
 * A gas station (station_type 2 sells by the kilo, else by the litre).
 */
public class OliStationData implements Serializable {
    private int id;
    private String station_name;
    private String address;
    /**
     * distance and estimated_amount are kept as text and have no setters.
     */
    private String distance;
    private String estimated_amount;
    private double lat;
    private double lon;
    private String logo;
    /**
     * Unlike the string amounts above, market_price is a float and can be replaced through its
     * setter.
     */
    private float market_price;
    private String product_type;
    private int station_type;
    /**
     * Selection flag with a setter; it defaults to false and is not tied to any other field here.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getEstimated_amount() {
        return estimated_amount;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getLogo() {
        return logo;
    }

    public float getMarket_price() {
        return market_price;
    }

    public void setMarket_price(float market_price) {
        this.market_price = market_price;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public int getStation_type() {
        return station_type;
    }

    public void setStation_type(int station_type) {
        this.station_type = station_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
