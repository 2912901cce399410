/*
 * Serializable user id and real-name pair for a referrer, with getters only and no setters.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;

/**
 * A referrer a buyer can name.
 */
public class ReferrerData implements Serializable {
    private String user_id;
    private String real_name;

    public String getUser_id() {
        return user_id;
    }

    public String getReal_name() {
        return real_name;
    }
}
