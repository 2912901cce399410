/*
 * Holds the wallet's account, bank and company names, sub-account details, balance, and
 * current-month amounts, plus two int fields, as a Serializable bean with a getter and setter per
 * field. Every value is stored and returned exactly as given. Amounts are kept as strings, so any
 * parsing or formatting is left to the caller.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import java.io.Serializable;

public class WalletBalanceData implements Serializable {


    private String account_name;

    private String bank;

    private String company_name;

    private String subAccountName;

    private String subAccount;

    /**
     * The only field starting with a capital letter; its setter assigns it without this because
     * the parameter name differs in case, while the getter and setter still use the SubAccBalance
     * property name.
     */
    private String SubAccBalance;

    /**
     * Amount strings are not validated here; an empty or non-numeric value passes through
     * untouched.
     */
    private String available_amount;

    private String cur_month_recharge_amount;

    private String cur_month_amount;

    private String cur_month_tx_amount;

    /**
     * Unlike the String fields, which stay null until set, the two int fields read as 0 until a
     * setter runs, so a 0 cannot be told apart from a value that was never set.
     */
    private int current_bank;

    private int qysx;

    public int getCurrent_bank() {
        return current_bank;
    }

    public void setCurrent_bank(int current_bank) {
        this.current_bank = current_bank;
    }

    public int getQysx() {
        return qysx;
    }

    public void setQysx(int qysx) {
        this.qysx = qysx;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public String getSubAccBalance() {
        return SubAccBalance;
    }

    public void setSubAccBalance(String subAccBalance) {
        SubAccBalance = subAccBalance;
    }

    public String getAvailable_amount() {
        return available_amount;
    }

    public void setAvailable_amount(String available_amount) {
        this.available_amount = available_amount;
    }

    public String getCur_month_recharge_amount() {
        return cur_month_recharge_amount;
    }

    public void setCur_month_recharge_amount(String cur_month_recharge_amount) {
        this.cur_month_recharge_amount = cur_month_recharge_amount;
    }

    public String getCur_month_amount() {
        return cur_month_amount;
    }

    public void setCur_month_amount(String cur_month_amount) {
        this.cur_month_amount = cur_month_amount;
    }

    public String getCur_month_tx_amount() {
        return cur_month_tx_amount;
    }

    public void setCur_month_tx_amount(String cur_month_tx_amount) {
        this.cur_month_tx_amount = cur_month_tx_amount;
    }
}
