/*
 * Read-only holder of three strings; nothing in the class assigns them, so they stay null unless
 * filled by reflection, such as a JSON parser.
 */
package com.dorbelia.tma.tjyf.newmine.carlist;

/**
 * The account a car is transferred to.
 */
public class UserAccountData {
    private String user_id;
    private String real_name;
    private String card;

    public String getUser_id() {
        return user_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getCard() {
        return card;
    }
}
