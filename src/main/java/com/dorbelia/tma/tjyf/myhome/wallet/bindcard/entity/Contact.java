package com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity;

/**
 * A row of the bank list: a bank name or an index letter; mType is an ITEM_TYPE ordinal.
 */
public class Contact {
    private String mName;
    /**
     * Set once in the constructor; with no setters, a row's name and type never change.
     */
    private int mType;

    public Contact(String mName, int mType) {
        this.mName = mName;
        this.mType = mType;
    }

    public String getmName() {
        return mName;
    }

    public int getmType() {
        return mType;
    }
}
