/*
 * A serializable holder for the text gathered in a registration or verification flow: registrant
 * and legal-person card fields, business and company details, a transport license, bank card
 * details, an email address, and deposit and proxy values. It has only field accessors, with no
 * validation or derived values. Most fields start as the empty string, but mail_addr, bankName,
 * cardType and cardNumber start as null, so readers must handle both an empty default and a null
 * default.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

public class RecognitionData implements Serializable {

    /**
     * No initializer, so getMail_addr returns null until setMail_addr is called.
     */
    private String mail_addr; // 邮箱地址
    /**
     * The register_ group defaults to "" so an unset field reads as empty text rather than null;
     * any setter still accepts null and replaces that default.
     */
    private String register_card_front = "";
    private String register_card_back = "";
    private String register_name = "";
    private String register_number = "";
    private String register_valid_date = "";
    /**
     * The legal_ fields mirror the register_ fields one for one (card front, card back, name,
     * number, valid date), with the same empty-string defaults.
     */
    private String legal_card_front = "";
    private String legal_card_back = "";
    private String legal_name = "";
    private String legal_number = "";
    private String legal_valid_date = "";
    /**
     * business, company_name, business_number and transport_license also start empty.
     */
    private String business = "";
    private String company_name = "";
    private String business_number = "";
    private String transport_license = "";

    /**
     * Unlike most other fields, these three bank fields have no initializer and start null.
     */
    private String bankName;
    private String cardType;
    private String cardNumber;

    /**
     * deposit and proxy start as empty strings, like the register_ and legal_ groups.
     */
    private String deposit= "";
    private String proxy= "";

    public String getMail_addr() {
        return mail_addr;
    }

    public void setMail_addr(String mail_addr) {
        this.mail_addr = mail_addr;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The card number is held as a String, so leading zeros and long digit runs are kept exactly;
     * no length or digit check is made.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBusiness_number() {
        return business_number;
    }

    public void setBusiness_number(String business_number) {
        this.business_number = business_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public String getLegal_number() {
        return legal_number;
    }

    public void setLegal_number(String legal_number) {
        this.legal_number = legal_number;
    }

    public String getLegal_valid_date() {
        return legal_valid_date;
    }

    public void setLegal_valid_date(String legal_valid_date) {
        this.legal_valid_date = legal_valid_date;
    }

    public String getRegister_name() {
        return register_name;
    }

    public void setRegister_name(String register_name) {
        this.register_name = register_name;
    }

    public String getRegister_number() {
        return register_number;
    }

    public void setRegister_number(String register_number) {
        this.register_number = register_number;
    }

    public String getRegister_valid_date() {
        return register_valid_date;
    }

    public void setRegister_valid_date(String register_valid_date) {
        this.register_valid_date = register_valid_date;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getLegal_card_back() {
        return legal_card_back;
    }

    public void setLegal_card_back(String legal_card_back) {
        this.legal_card_back = legal_card_back;
    }

    public String getLegal_card_front() {
        return legal_card_front;
    }

    public void setLegal_card_front(String legal_card_front) {
        this.legal_card_front = legal_card_front;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getRegister_card_back() {
        return register_card_back;
    }

    public void setRegister_card_back(String register_card_back) {
        this.register_card_back = register_card_back;
    }

    public String getRegister_card_front() {
        return register_card_front;
    }

    public void setRegister_card_front(String register_card_front) {
        this.register_card_front = register_card_front;
    }

    public String getTransport_license() {
        return transport_license;
    }

    public void setTransport_license(String transport_license) {
        this.transport_license = transport_license;
    }
}
