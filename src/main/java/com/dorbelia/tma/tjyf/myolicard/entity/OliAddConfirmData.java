/*
 * Serializable pair of a card id and a price, where the price is kept as text rather than as a
 * number; both can be changed after construction.
 */
package com.dorbelia.tma.tjyf.myolicard.entity;

import java.io.Serializable;

public class OliAddConfirmData  implements Serializable {

    private int card_id;
    private String price;

    public OliAddConfirmData(int card_id, String price) {
        this.card_id = card_id;
        this.price = price;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }
}
