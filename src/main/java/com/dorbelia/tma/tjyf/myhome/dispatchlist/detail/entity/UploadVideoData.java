package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity;

import java.io.Serializable;

/**
 * An uploaded dispatch video; video is false for the add-new row.
 */
public class UploadVideoData implements Serializable {
    /**
     * Apart from video, nothing here has a setter. id stays 0 and the strings stay null unless
     * filled from outside.
     */
    private int id;
    private String address;
    private String add_time;
    private String video_url;
    /** True for the server's videos; the add tile sets it false. */
    private boolean video = true;

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getVideo_url() {
        return video_url;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * This is the only mutable field. Setting it false marks the instance as the add-new row,
     * whose other fields may be unset.
     */
    public void setVideo(boolean video) {
        this.video = video;
    }
}
