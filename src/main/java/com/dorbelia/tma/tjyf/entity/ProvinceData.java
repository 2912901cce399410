/*
 * Serializable id and name pair for a province, city or district, read through getters only.
 */
package com.dorbelia.tma.tjyf.entity;

import java.io.Serializable;

/**
 * 省/市/区
 */
public class ProvinceData implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
