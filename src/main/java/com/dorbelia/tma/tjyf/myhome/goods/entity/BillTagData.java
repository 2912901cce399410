package com.dorbelia.tma.tjyf.myhome.goods.entity;

/**
 * A label tag shown on a goods row.
 */
public class BillTagData {
    private String tag_name;

    /**
     * Stores the name exactly as given; getTag_name returns it unchanged, null included.
     */
    public BillTagData(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getTag_name() {
        return tag_name;
    }
}
