/*
 * Pairs a send-time string with a ShippingNoteInfo from the location library. The only constructor
 * takes both values, and setters can later replace either one, with no checks on either.
 */
package com.dorbelia.tma.tjyf.entity;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.io.Serializable;

public class ShippingNoteData implements Serializable {

    private String sendTime = "";
    private ShippingNoteInfo shippingNoteInfo;

    public ShippingNoteData(String sendTime,ShippingNoteInfo shippingNoteInfo) {
        this.sendTime = sendTime;
        this.shippingNoteInfo = shippingNoteInfo;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setShippingNoteInfo(ShippingNoteInfo shippingNoteInfo) {
        this.shippingNoteInfo = shippingNoteInfo;
    }

    public ShippingNoteInfo getShippingNoteInfo() {
        return shippingNoteInfo;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
