/*
 * Serializable token and device-id pair. Both start as empty strings rather than null, and only
 * the token has a setter.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

/**
 * 登录令牌：token 随请求发送，deviceId 标识设备
 */
public class TokenData implements Serializable {

    private String token = "";
    private String deviceId = "";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
