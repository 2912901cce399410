/*
 * Holds three strings, url, order_mark and validity_time, each starting empty. A getter returns
 * null only if its setter was given null.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

public class ZcOrCodeData implements Serializable {
    private String url="";
    private String order_mark="";
    /**
     * validity_time is stored as plain text with no format check or parsing.
     */
    private String validity_time = "";

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrder_mark() {
        return order_mark;
    }

    public void setOrder_mark(String order_mark) {
        this.order_mark = order_mark;
    }

}
