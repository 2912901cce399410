/*
 * Serializable holder for one news item: string fields for its time, editor, picture, title and
 * link, plus int flags and counters. Every accessor reads or writes one field directly, with no
 * range checks, and no setter updates another field. Int fields that are never set stay 0, and
 * string fields stay null.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy.entity;

import java.io.Serializable;

public class PartyNewsData implements Serializable {

    /**
     * Stored as text exactly as given; nothing here parses or orders it.
     */
    private String add_time;
    /**
     * Int flag with no range enforced; any int is accepted.
     */
    private int del_flag;
    private int id;
    /**
     * Like del_flag, it holds whatever int the setter receives.
     */
    private int if_publish;
    private String last_update_by;
    private String news_pic;
    private String news_title;
    private String news_url;
    private int publish_type;
    /**
     * Independent of if_like: setting if_like to a new value leaves this count unchanged, so the
     * two can disagree unless the caller updates both.
     */
    private int total_like_count;
    /**
     * Works separately from total_read_count; neither setter adjusts the other.
     */
    private int if_read;
    private int total_read_count;

    public int getIf_read() {
        return if_read;
    }

    public void setIf_read(int if_read) {
        this.if_read = if_read;
    }

    public int getTotal_read_count() {
        return total_read_count;
    }

    public void setTotal_read_count(int total_read_count) {
        this.total_read_count = total_read_count;
    }

    public int getIf_like() {
        return if_like;
    }

    public void setIf_like(int if_like) {
        this.if_like = if_like;
    }

    /**
     * Declared after its accessors but is an ordinary instance field like the rest; its default is
     * 0 until setIf_like runs.
     */
    private int if_like;


    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setDel_flag(int del_flag) {
        this.del_flag = del_flag;
    }

    public int getDel_flag() {
        return del_flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setIf_publish(int if_publish) {
        this.if_publish = if_publish;
    }

    public int getIf_publish() {
        return if_publish;
    }

    public void setLast_update_by(String last_update_by) {
        this.last_update_by = last_update_by;
    }

    public String getLast_update_by() {
        return last_update_by;
    }

    public void setNews_pic(String news_pic) {
        this.news_pic = news_pic;
    }

    public String getNews_pic() {
        return news_pic;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_url(String news_url) {
        this.news_url = news_url;
    }

    public String getNews_url() {
        return news_url;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setTotal_like_count(int total_like_count) {
        this.total_like_count = total_like_count;
    }

    public int getTotal_like_count() {
        return total_like_count;
    }
}
