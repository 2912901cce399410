/*
 * Serializable holder for seven string settings of the short-message feature. Each setting is a
 * private field with a plain getter and setter that do no checks, so any value, null included, is
 * stored and returned as given.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import java.io.Serializable;

/**
 * All fields are Strings, which are themselves serializable, so the whole object can go through
 * Java serialization. Getter and setter names begin with SMS_ while the fields begin with sMS_,
 * and each pair still reads and writes the matching field.
 */
public class ShortMessageData implements Serializable {

    /**
     * 运费支付短信
     */
    private String dispatch_sms;
    /**
     * 司机变更
     */
    private String sMS_71335587;
    /**
     * 运费支付确认短信
     */
    private String sMS_124430049;
    /**
     * 司机确认装货
     */
    private String sMS_172005456;
    /**
     * 管理员指派
     */
    private String sMS_172599192;
    /**
     * 司机一键卸货
     */
    private String sMS_172886453;
    /**
     * 管理员新订单
     */
    private String sMS_175539365;

    public String getDispatch_sms() {
        return dispatch_sms;
    }

    public void setDispatch_sms(String dispatch_sms) {
        this.dispatch_sms = dispatch_sms;
    }

    public String getSMS_71335587() {
        return sMS_71335587;
    }

    public void setSMS_71335587(String sMS_71335587) {
        this.sMS_71335587 = sMS_71335587;
    }

    public String getSMS_124430049() {
        return sMS_124430049;
    }

    public void setSMS_124430049(String sMS_124430049) {
        this.sMS_124430049 = sMS_124430049;
    }

    public String getSMS_172005456() {
        return sMS_172005456;
    }

    public void setSMS_172005456(String sMS_172005456) {
        this.sMS_172005456 = sMS_172005456;
    }

    public String getSMS_172599192() {
        return sMS_172599192;
    }

    public void setSMS_172599192(String sMS_172599192) {
        this.sMS_172599192 = sMS_172599192;
    }

    public String getSMS_172886453() {
        return sMS_172886453;
    }

    public void setSMS_172886453(String sMS_172886453) {
        this.sMS_172886453 = sMS_172886453;
    }

    public String getSMS_175539365() {
        return sMS_175539365;
    }

    public void setSMS_175539365(String sMS_175539365) {
        this.sMS_175539365 = sMS_175539365;
    }
}
