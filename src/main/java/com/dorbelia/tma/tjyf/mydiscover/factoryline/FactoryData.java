/*
 * Serializable holder for one factory's name, geo-fence id and numeric id, reachable only through
 * its getters and setters; the strings stay null and the id zero until set.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import java.io.Serializable;

public class FactoryData implements Serializable {
    private String factory_name;
    private String geo_fence_id;
    private int id;

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    public String getGeo_fence_id() {
        return geo_fence_id;
    }

    public void setGeo_fence_id(String geo_fence_id) {
        this.geo_fence_id = geo_fence_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
