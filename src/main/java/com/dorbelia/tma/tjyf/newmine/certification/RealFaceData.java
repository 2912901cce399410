/*
 * Read-only holder of one account's values; nothing in the class assigns them, so strings stay
 * null and the role id stays 0 unless filled by reflection, such as JSON parsing.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

/**
 * The account already registered with an identity card number.
 */
public class RealFaceData {
    private String user_id;
    private String real_name;
    private String real_phone;
    private String card;
    private int user_role_id;

    public String getUser_id() {
        return user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getReal_phone() {
        return real_phone;
    }

    public String getCard() {
        return card;
    }

    public int getUser_role_id() {
        return user_role_id;
    }
}
