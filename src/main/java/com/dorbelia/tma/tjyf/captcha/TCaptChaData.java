/*
 * Holds the captcha result's ticket and randstr. The class has no setters and no constructor that
 * sets them, so both read as null until its fields are filled directly.
 */
package com.dorbelia.tma.tjyf.captcha;

/**
 * 腾讯验证码页面回调的结果：票据 ticket 与随机串 randstr，随后台校验请求发送
 */
public class TCaptChaData {

    private String ticket;
    private String randstr;

    public String getTicket() {
        return ticket;
    }

    public String getRandstr() {
        return randstr;
    }
}
