/*
 * Serializable holder for one member record made of seven string fields. Each getter and setter
 * only reads or writes its field, with no checks or conversion, so any field can be null or empty.
 * The accessor names keep the underscores of the field names.
 */
package com.dorbelia.tma.tjyf.newmine.partystudy.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or renaming a field changes it.
 */
public class PartyMemberData  implements Serializable {

    private String company_name;
    private String image;
    private String company_title;
    private String user_id;
    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    private String party_time;
    private String party_title;
    private String username;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCompany_title() {
        return company_title;
    }

    public void setCompany_title(String company_title) {
        this.company_title = company_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getParty_time() {
        return party_time;
    }

    public void setParty_time(String party_time) {
        this.party_time = party_time;
    }

    public String getParty_title() {
        return party_title;
    }

    public void setParty_title(String party_title) {
        this.party_title = party_title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
