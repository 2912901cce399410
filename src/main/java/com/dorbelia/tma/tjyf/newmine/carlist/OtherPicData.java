/*
 * Pairs one photo URL with an isPhoto flag, and is Serializable so instances can be put into
 * Intent extras or Bundles.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

import java.io.Serializable;

public class OtherPicData implements Serializable {

    public OtherPicData(String photoUrl, boolean isPhoto) {
        this.photoUrl = photoUrl;
        this.isPhoto = isPhoto;
    }

    private String photoUrl;
    private boolean isPhoto;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhoto(boolean photo) {
        isPhoto = photo;
    }

    public boolean isPhoto() {
        return isPhoto;
    }
}
