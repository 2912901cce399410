/*
 * Read-only invoice details of one mall order. It holds the buyer type, company name, taxpayer
 * number, address, phone, bank name and account, receiving email, special remark and invoice type.
 * No setters or constructor are declared, so the fields are filled from outside the class.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * The invoice of a mall order (user_type 1 company, 2 person).
 */
public class MallBillInvoiceData {
    /**
     * Stays 0 when absent, matching neither listed buyer type.
     */
    private int user_type;
    private String company_name;
    private String taxpayer_number;
    private String address;
    private String phone;
    private String bank_name;
    private String bank_account;
    private String receive_email;
    private String special_remark;
    /**
     * Plain int code; stays 0 when the source omits it.
     */
    private int invoice_type;

    public int getUser_type() {
        return user_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getTaxpayer_number() {
        return taxpayer_number;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getReceive_email() {
        return receive_email;
    }

    public String getSpecial_remark() {
        return special_remark;
    }

    public int getInvoice_type() {
        return invoice_type;
    }
}
