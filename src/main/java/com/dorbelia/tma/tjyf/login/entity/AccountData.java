/*
 * Mutable name and password pair for an account that has logged in before, kept as JSON in shared
 * preferences and read and written through these accessors.
 */
package com.dorbelia.tma.tjyf.login.entity;

/**
 * 登录过的账号（以JSON存在SP中）
 */
public class AccountData {

    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
