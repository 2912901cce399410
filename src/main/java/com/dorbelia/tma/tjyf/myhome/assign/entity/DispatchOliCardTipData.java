/*
 * Mutable Serializable holder for a plate, owner, effective node held both as an int and a name,
 * card amount and settlement restriction, each with a plain getter and setter and no validation.
 */
package com.dorbelia.tma.tjyf.myhome.assign.entity;

import java.io.Serializable;

public class DispatchOliCardTipData implements Serializable {

    private String effective_node_name;
    private String owner;
    private String plate;
    /**
     * effective_node and effective_node_name are set separately, so nothing keeps the number and
     * name matched.
     */
    private int effective_node;
    /**
     * card_amount is a float, so decimal amounts may not round-trip exactly: 0.1f is stored as
     * about 0.100000001.
     */
    private float card_amount;
    /**
     * settlement_restriction is an int defaulting to 0 when never set.
     */
    private int settlement_restriction;

    public String getEffective_node_name() {
        return effective_node_name;
    }

    public void setEffective_node_name(String effective_node_name) {
        this.effective_node_name = effective_node_name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getEffective_node() {
        return effective_node;
    }

    public void setEffective_node(int effective_node) {
        this.effective_node = effective_node;
    }

    public float getCard_amount() {
        return card_amount;
    }

    public void setCard_amount(float card_amount) {
        this.card_amount = card_amount;
    }

    public int getSettlement_restriction() {
        return settlement_restriction;
    }

    public void setSettlement_restriction(int settlement_restriction) {
        this.settlement_restriction = settlement_restriction;
    }
}
