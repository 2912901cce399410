package com.dorbelia.tma.tjyf.mymine.replenishments.entity;

/**
 * A driver a replenishment can go to.
 * Parsed with fastjson, which fills a bean through its setters.
 */
public class ReplenishmentDriverData {
    /**
     * Unless filled by setReal_name, real_name stays null.
     */
    private String real_name;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
