package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

/**
 * A payment way (type 1 or 2).
 */
public class PaymentChoiceData {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
