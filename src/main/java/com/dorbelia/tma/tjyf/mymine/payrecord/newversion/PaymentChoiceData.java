package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

/**
 * A payment way: type 1 WeChat mini-program, 2 bank or QR code.
 */
public class PaymentChoiceData {
    private String name;
    /**
     * Only 1 and 2 are named; an unfilled object reads 0, which matches neither.
     */
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
