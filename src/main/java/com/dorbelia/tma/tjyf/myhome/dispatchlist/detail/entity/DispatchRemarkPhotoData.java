package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

/**
 * A remark photo; address is its relative image path.
 */
public class DispatchRemarkPhotoData {
    private String address;

    /**
     * This is the only way to set address. With no setter, the value is fixed for the life of the
     * instance.
     */
    public DispatchRemarkPhotoData(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
