package com.dorbelia.tma.tjyf.myhome.advancefreight;

/**
 * One amount chip offered on the advance-freight screen.
 */
public class AdvanceMoneyData {
    /**
     * The amount is kept as text and returned as given. Nothing here checks that it is a number.
     */
    private String money;

    public AdvanceMoneyData(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
