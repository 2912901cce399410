package com.dorbelia.tma.tjyf.mydiscover.mall.entity;

import java.io.Serializable;

/**
 * A car of the user, offered as a plate choice.
 */
public class CarData implements Serializable {
    /**
     * Serializable, so a car can be passed as an Intent extra.
     */
    private String plate;

    public String getPlate() {
        return plate;
    }
}
