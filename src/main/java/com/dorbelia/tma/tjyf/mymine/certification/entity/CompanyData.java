/*
 * Groups a company's certification record (license numbers, image paths, legal-person details,
 * review state, expiry dates, and invoice and mail settings) into one Serializable bean. Each
 * field has its own getter and setter that read or write it directly with no validation, so any
 * value, including null, is kept as given. Nothing here ties fields together; for example, setting
 * state does not touch update_time, so callers must keep related fields consistent themselves.
 * Times and dates are held as strings and must be parsed by callers.
 */
package com.dorbelia.tma.tjyf.mymine.certification.entity;

import java.io.Serializable;

public class CompanyData implements Serializable {

    /**
     * Both timestamps are Strings rather than numbers, so comparing them or doing arithmetic on
     * them needs parsing first; they start as null.
     */
    private String add_time; // 申请时间unix时间戳
    private String admin; // 用户管理员标识
    private String business_license; // 营业执照编号
    private String business_license_path; // 营业执照照片路径
    private String company_name; // 公司名称
    /**
     * Starts at 0 when never set, since int fields default to zero.
     */
    private int company_type; // 公司类型
    private String deposit_path; // 入金凭证照片路径（附件地址）
    private String legal_card; // 法人身份证号
    private String legal_card_front; // 法人身份证正面照片路径
    private String legal_card_verso; // 法人身份证反面照片路径
    private String legal_person_name; // 法人代表名字
    private String operator; // 操作人标识
    private String remarks; // 备注
    /**
     * An instance whose state was never set reads 0, which is none of the listed codes 2 to 6.
     */
    private int state; // 状态---2、未认证 3、认证待审核 4、认证失败 5、认证通过 6、过期'
    /**
     * Likewise defaults to 0, which is outside the listed values 1 and 2.
     */
    private int syncretic_type; // 运输兼做物流--1、非运输兼做物流 2、运输兼做物流（运输资质大小写更换）
    private String transport_license_path; // 道路运营安全证件路径
    /**
     * Starts as an empty string, whereas transport_license_path starts as null, so an empty check
     * and a null check give different answers for unset values.
     */
    private String transport_license = ""; // 道路运营安全证件
    private String update_time; // 更新时间unix时间戳
    /**
     * Defaults to 0 when unset; nothing in this class gives meaning to its values.
     */
    private int legal_register; // 是否需要法人注册
    /**
     * The on/off codes are stored as the strings "1" and "2", so compare them as strings with
     * equals, not as numbers; an unset value is "" and matches neither.
     */
    private String invoice_switch = "";//发票开关  1开   2关
    /**
     * Held as text, not a number; it starts as "" and any amount must be parsed by the caller.
     */
    private String service_charge = "";//货主服务费
    private String business_license_date = "";//营业执照到期日期
    private String transport_license_date = "";//道路运营安全证件到期日期
    /**
     * Unlike the two expiry dates above, which start as "", this one starts as null.
     */
    private String legal_card_date;//身份证到期日期
    /**
     * Has no initializer, so it reads null until set.
     */
    private String authorized;
    private String mail_addr = "";//货主接收邮件的地址
    private String framework_contract = "";//框架合同
    /**
     * The names and URLs of the other images are two separate strings, both starting as "";
     * setting one never changes the other, so callers must keep them in step.
     */
    private String other_image_names = "";//其他照片名称
    private String other_image_urls = "";//其他照片链接地址

    /**
     * Returns "" rather than null for a fresh instance because of the field initializer.
     */
    public String getTransport_license() {
        return transport_license;
    }

    public void setTransport_license(String transport_license) {
        this.transport_license = transport_license;
    }

    public String getMail_addr() {
        return mail_addr;
    }

    public void setMail_addr(String mail_addr) {
        this.mail_addr = mail_addr;
    }

    public String getFramework_contract() {
        return framework_contract;
    }

    public void setFramework_contract(String framework_contract) {
        this.framework_contract = framework_contract;
    }

    public String getOther_image_names() {
        return other_image_names;
    }

    public void setOther_image_names(String other_image_names) {
        this.other_image_names = other_image_names;
    }

    public String getOther_image_urls() {
        return other_image_urls;
    }

    public void setOther_image_urls(String other_image_urls) {
        this.other_image_urls = other_image_urls;
    }

    public String getBusiness_license_date() {
        return business_license_date;
    }

    public void setBusiness_license_date(String business_license_date) {
        this.business_license_date = business_license_date;
    }

    public String getTransport_license_date() {
        return transport_license_date;
    }

    public void setTransport_license_date(String transport_license_date) {
        this.transport_license_date = transport_license_date;
    }

    public String getService_charge() {
        return service_charge;
    }

    public void setService_charge(String service_charge) {
        this.service_charge = service_charge;
    }

    public String getLegal_card_date() {
        return legal_card_date;
    }

    public void setLegal_card_date(String legal_card_date) {
        this.legal_card_date = legal_card_date;
    }

    public String getAuthorized() {
        return authorized;
    }

    public void setAuthorized(String authorized) {
        this.authorized = authorized;
    }

    public String getInvoice_switch() {
        return invoice_switch;
    }

    public void setInvoice_switch(String invoice_switch) {
        this.invoice_switch = invoice_switch;
    }


    /**
     * Stores the string as given, with no format check.
     */
    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getAdmin() {
        return admin;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license_path(String business_license_path) {
        this.business_license_path = business_license_path;
    }

    public String getBusiness_license_path() {
        return business_license_path;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_type(int company_type) {
        this.company_type = company_type;
    }

    public int getCompany_type() {
        return company_type;
    }

    public void setDeposit_path(String deposit_path) {
        this.deposit_path = deposit_path;
    }

    public String getDeposit_path() {
        return deposit_path;
    }

    public void setLegal_card(String legal_card) {
        this.legal_card = legal_card;
    }

    public String getLegal_card() {
        return legal_card;
    }

    public void setLegal_card_front(String legal_card_front) {
        this.legal_card_front = legal_card_front;
    }

    public String getLegal_card_front() {
        return legal_card_front;
    }

    public void setLegal_card_verso(String legal_card_verso) {
        this.legal_card_verso = legal_card_verso;
    }

    public String getLegal_card_verso() {
        return legal_card_verso;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Accepts any int; no check restricts it to the status codes listed on the field.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSyncretic_type(int syncretic_type) {
        this.syncretic_type = syncretic_type;
    }

    public int getSyncretic_type() {
        return syncretic_type;
    }

    public void setTransport_license_path(String transport_license_path) {
        this.transport_license_path = transport_license_path;
    }

    public String getTransport_license_path() {
        return transport_license_path;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getLegal_register() {
        return legal_register;
    }

    /**
     * Stores any int as given.
     */
    public void setLegal_register(int legal_register) {
        this.legal_register = legal_register;
    }
}
