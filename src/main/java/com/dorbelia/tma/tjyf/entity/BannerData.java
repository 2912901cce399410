/*
 * A serializable banner entry holding an image path, a title, a link and a link type, read only
 * through getters.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

/**
 * 轮播图
 */
public class BannerData implements Serializable {

    private String image;//图片路径
    private String title;
    private String url;
    private int url_type;//1：站内路径 2：完整地址

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUrl_type() {
        return url_type;
    }
}
