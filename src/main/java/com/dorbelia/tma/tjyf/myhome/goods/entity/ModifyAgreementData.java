/*
 * Holds four text fields as a plain getter and setter bean; each starts as an empty string, so
 * every read returns "" rather than null until a setter stores something else.
 */
package com.dorbelia.tma.tjyf.myhome.goods.entity;

/**
 * Unlike the other entities in this package, this class does not implement Serializable, so it
 * cannot go through Java serialization as it stands.
 */
public class ModifyAgreementData {

    private String type_ac_title = "";
    private String type_ac_content = "";
    private String type_ac_sign = "";
    private String type_ac_version = "";

    public String getType_ac_sign() {
        return type_ac_sign;
    }

    public void setType_ac_sign(String type_ac_sign) {
        this.type_ac_sign = type_ac_sign;
    }

    public String getType_ac_title() {
        return type_ac_title;
    }

    public void setType_ac_title(String type_ac_title) {
        this.type_ac_title = type_ac_title;
    }

    public String getType_ac_version() {
        return type_ac_version;
    }

    public void setType_ac_version(String type_ac_version) {
        this.type_ac_version = type_ac_version;
    }

    public String getType_ac_content() {
        return type_ac_content;
    }

    public void setType_ac_content(String type_ac_content) {
        this.type_ac_content = type_ac_content;
    }
}
