/*
 * Carries one app version record: numeric id, type and version code, force and version-type flags,
 * and text for the update prompt, description, name and path. Every field is set and read only
 * through plain accessors with no checks. It is Serializable, so instances can go through Java
 * serialization.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

/**
 * 版本信息
 */

public class VersionData implements Serializable{

    private int id;
    /**
     * Only 1 and 2 have documented meanings. An unset field reads 0, which matches neither, so a
     * check for a forced update must compare against 1 explicitly.
     */
    private int if_force;//是否需要强制跟新（1：强制 2: 非强制）
    private int type;
    private String show_descride;//弹窗升级提示
    private int version_code;
    /**
     * As with if_force, an unset value of 0 means neither the latest nor the old version.
     */
    private int version_type;//1:最新 2：旧版
    private String version_descride;
    private String version_name;
    private String version_path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIf_force() {
        return if_force;
    }

    public void setIf_force(int if_force) {
        this.if_force = if_force;
    }

    public int getType() {
        return type;
    }

    public void setShow_descride(String show_descride) {
        this.show_descride = show_descride;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion_type() {
        return version_type;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getShow_descride() {
        return show_descride;
    }//弹窗升级显示信息(show_descride)

    public void setVersion_descride(String version_descride) {
        this.version_descride = version_descride;
    }

    public String getVersion_descride() {
        return version_descride;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_path(String version_path) {
        this.version_path = version_path;
    }

    public String getVersion_path() {
        return version_path;
    }

    public void setVersion_type(int version_type) {
        this.version_type = version_type;
    }
}
