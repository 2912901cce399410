/*
 * Receives the string a captcha page reports, as passed on by JsBridge.getData.
 */
package com.dorbelia.tma.tjyf.captcha;

public interface TCaptchaCallBack {
    void getTicket(String ticket);
}
