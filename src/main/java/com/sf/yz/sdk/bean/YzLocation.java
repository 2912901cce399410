/*
 * Plain mutable holder for one location fix; every field reads 0 until it is set.
 */
package com.sf.yz.sdk.bean;

/**
 * 定位结果：经纬度与定位时间（毫秒）
 */
public class YzLocation {

    private double lat;
    private double lng;
    private long time;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // For example, lat 30.5, lng 114.3 and time 0 print as YzLocation{lat=30.5, lng=114.3,
        // time=0}.
        return "YzLocation{lat=" + lat + ", lng=" + lng + ", time=" + time + "}";
    }
}
