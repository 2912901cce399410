/*
 * Serializable record of a notice: its id, attachment address and name, with getters and setters.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class CommonNotifyData implements Serializable{
    private int id;//ID

    /**
     * Both strings start empty rather than null, while id starts at 0; setters still accept null.
     */
    private String notices_url = "";//附件地址

    private String notices_name = "";//通知书名称

    public String getNotices_url() {
        return notices_url;
    }

    public void setNotices_url(String notices_url) {
        this.notices_url = notices_url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNotices_name() {
        return notices_name;
    }

    public void setNotices_name(String notices_name) {
        this.notices_name = notices_name;
    }
}
