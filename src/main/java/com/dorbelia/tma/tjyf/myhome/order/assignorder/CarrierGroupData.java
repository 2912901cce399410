/*
 * Read-only pair of a group's int id and name, with no setters.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

/**
 * A carrier group.
 */
public class CarrierGroupData {
    private int id;
    private String group_name;

    public int getId() {
        return id;
    }

    public String getGroup_name() {
        return group_name;
    }
}
