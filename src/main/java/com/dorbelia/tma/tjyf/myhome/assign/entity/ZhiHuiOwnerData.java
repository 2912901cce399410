package com.dorbelia.tma.tjyf.myhome.assign.entity;

/**
 * The car owner a payee can be set to.
 */
public class ZhiHuiOwnerData {
    /**
     * The fields are the same as in ZhiHuiDriverData. Only the class tells an owner from a driver.
     */
    private String name;
    private String phone;
    private String user_id;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_id() {
        return user_id;
    }
}
