package com.dorbelia.tma.tjyf.myhome.assign.entity;

/**
 * The chosen payee, sent as JSON in the confirm_owner parameter; owner_type is "owner" or "driver".
 */
public class ZhihuiConfirmOwnerData {
    /**
     * Field names are the keys of the confirm_owner JSON, so renaming one changes the request.
     */
    private String owner_type;
    /**
     * line_type is an int, so if it is never set it is 0, never null.
     */
    private int line_type;
    private String name;
    private String phone;
    private String user_id;

    public void setOwner_type(String owner_type) {
        this.owner_type = owner_type;
    }

    public void setLine_type(int line_type) {
        this.line_type = line_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
