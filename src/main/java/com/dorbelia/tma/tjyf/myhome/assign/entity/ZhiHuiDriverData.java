package com.dorbelia.tma.tjyf.myhome.assign.entity;

/**
 * The driver a payee can be set to.
 */
public class ZhiHuiDriverData {
    /**
     * The fields are the same as in ZhiHuiOwnerData. Only the class tells a driver from an owner.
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
