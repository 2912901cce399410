/*
 * Serializable news item with an id, a title, picture and page URLs, read and like flags, and
 * total like and read counts. Only the like flag has a setter, so it can change locally while the
 * totals stay as received.
 */
package com.dorbelia.tma.tjyf.mydiscover.news.entity;

import java.io.Serializable;

/**
 * A news item.
 */
public class NewsData implements Serializable {
    private int id;
    private String news_title;
    private String news_pic;
    private String news_url;
    private int if_read;
    private int if_like;
    /**
     * Both totals stay 0 when the source omits them.
     */
    private int total_like_count;
    private int total_read_count;

    public int getId() {
        return id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public String getNews_url() {
        return news_url;
    }

    public int getIf_read() {
        return if_read;
    }

    public int getIf_like() {
        return if_like;
    }

    public void setIf_like(int if_like) {
        this.if_like = if_like;
    }

    public int getTotal_like_count() {
        return total_like_count;
    }

    public int getTotal_read_count() {
        return total_read_count;
    }
}
