/*
 * Holds one employer binding record. It is Serializable so EmployDetailActivity can receive it as
 * the "employee" intent extra. user_role_id decides which identity fields apply: 5 or 50 use
 * company_name, legal_person_name and legal_card, and any other value uses real_name and card. id,
 * owner and driver_id are sent back unchanged when the state is updated.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import java.io.Serializable;

public class EmployeeData implements Serializable {
    /**
     * Unset int fields read as 0. A record without a state therefore shows as pending, and one
     * without a role id takes the non-company branch.
     */
    private int id;
    private String company_name;
    private String owner;
    private int user_role_id;
    private String driver_id;
    private String real_name;
    private String legal_person_name;
    /**
     * refreshData offers actions only for 0, and the update request sends 2 on reject or 1 on
     * agree.
     */
    private int state;//0待确认，1已接收，2已拒绝，3解绑
    private String phone;
    private int sign_state = 0;
    private String legal_card;
    private String card;
    /**
     * These two start as an empty string, unlike the other String fields, so their getters return
     * an empty string rather than null until set.
     */
    private String confirmation_url = "";
    private String prove = "";

    public String getConfirmation_url() {
        return confirmation_url;
    }

    public void setConfirmation_url(String confirmation_url) {
        this.confirmation_url = confirmation_url;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public int getSign_state() {
        return sign_state;
    }

    public void setSign_state(int sign_state) {
        this.sign_state = sign_state;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setUser_role_id(int user_role_id) {
        this.user_role_id = user_role_id;
    }

    public int getUser_role_id() {
        return user_role_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getLegal_card() {
        return legal_card;
    }

    public void setLegal_card(String legal_card) {
        this.legal_card = legal_card;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }
}
