/*
 * Serializable grid entry whose type, title, authority and is_authority are only read, while icon,
 * num and show can be changed after loading; being Serializable lets an entry travel in an Intent
 * or Bundle.
 */
package com.dorbelia.tma.tjyf.newmine.entity;

import java.io.Serializable;

/**
 * An entry of the Mine page grid, read from the assets JSON.
 */
public class MineItemData implements Serializable {
    private String type;
    private String title;
    private String authority;
    private boolean is_authority;
    private int icon;
    /**
     * Starts at 0 and is changed after loading through setNum.
     */
    private int num;
    private boolean show;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthority() {
        return authority;
    }

    public boolean isIs_authority() {
        return is_authority;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
