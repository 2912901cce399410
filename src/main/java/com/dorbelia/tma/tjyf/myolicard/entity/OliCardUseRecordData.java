package com.dorbelia.tma.tjyf.myolicard.entity;

/**
 * A use record of an oil card; price carries its sign.
 */
public class OliCardUseRecordData {
    private String title;
    private String serial_number;
    private String name;
    private String time;
    /**
     * price carries its own sign, so a caller must not add one when showing it.
     */
    private String price;

    public String getTitle() {
        return title;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }
}
