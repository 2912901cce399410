/*
 * Buyer's real-name record: admin, real name, card, company name and business-license path as
 * text, plus a buyer-type code. Only the buyer-type code can be changed after parsing.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

/**
 * The buyer's real-name details; is_user_type 1 company, 2 person.
 */
public class MallUserRealData {
    private String admin;
    private String real_name;
    private String card;
    private String company_name;
    private String business_license_path;
    private int is_user_type;

    public String getAdmin() {
        return admin;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCard() {
        return card;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getBusiness_license_path() {
        return business_license_path;
    }

    public int getIs_user_type() {
        return is_user_type;
    }

    /**
     * The class's only setter; per the class description, 1 means company and 2 means person.
     */
    public void setIs_user_type(int is_user_type) {
        this.is_user_type = is_user_type;
    }
}
