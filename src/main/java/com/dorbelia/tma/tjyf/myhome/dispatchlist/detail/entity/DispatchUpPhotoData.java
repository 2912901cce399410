/*
 * Pairs an address string with a flag telling whether a photo is present.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

public class DispatchUpPhotoData {
    private String address;
    private boolean havePhoto;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isHavePhoto() {
        return havePhoto;
    }

    public void setHavePhoto(boolean havePhoto) {
        this.havePhoto = havePhoto;
    }

    /**
     * No no-argument constructor is declared, so every instance must be created with both the
     * address and the flag given.
     */
    public DispatchUpPhotoData(String address, boolean havePhoto) {
        this.address = address;
        this.havePhoto = havePhoto;
    }
}
