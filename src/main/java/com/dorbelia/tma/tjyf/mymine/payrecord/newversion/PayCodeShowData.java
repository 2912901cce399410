/*
 * Carries the values that PayCodeShowActivity reads for its QR screen: expiry text, payment URL,
 * amount and service description. It also carries a pay method, all as Serializable strings, so
 * the object can travel as an Intent extra under the key payCodeShowData.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import java.io.Serializable;

public class PayCodeShowData implements Serializable {
    private String out_time;//过期时间
    private String url;//微信支付宝连接
    private String total_amount;//支付金额
    private String payment_detail;//服务说明
    /**
     * Unlike PaymentRecordData.pay_method, which is an int, this is text, so comparing the two
     * needs a conversion.
     */
    private String pay_method;//支付方式

    public String getOut_time() {
        return out_time;
    }

    public void setOut_time(String out_time) {
        this.out_time = out_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPayment_detail() {
        return payment_detail;
    }

    public void setPayment_detail(String payment_detail) {
        this.payment_detail = payment_detail;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }
}
