package com.dorbelia.tma.tjyf.mymine.carlist.entity;

/**
 * A car id, sent as JSON in a batch request.
 */
public class CarIdData {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
