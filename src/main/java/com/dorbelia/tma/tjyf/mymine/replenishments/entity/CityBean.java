/*
 * Holds one place entry as an id, a name and two further int ids, pid and district_id. It can be
 * built in full or from a name alone, and it is Serializable so instances can go through Java
 * object streams.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments.entity;

import java.io.Serializable;

public class CityBean implements Serializable {

    private int id;
    private String name;
    private int district_id;
    private int pid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the int field boxed as an Integer but typed as Object, so callers must cast or unbox
     * it.
     */
    public Object getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }


    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public CityBean(int id, String name, int district_id, int pid) {
        this.id = id;
        this.name = name;
        this.district_id = district_id;
        this.pid = pid;
    }

    /**
     * Leaves id, district_id and pid at 0.
     */
    public CityBean(String name) {
        this.name = name;
    }
}
