/*
 * Wraps one list row for the adapter library. getItemType reports which of the five row kinds the
 * row is, and the row carries the shared record plus, optionally, an address record.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiDispatchBlackItemData implements MultiItemEntity {

    /**
     * These values are what getItemType returns, and the adapter uses them to choose a row layout.
     */
    public final static int TITLE_TYPE = 0;
    public final static int HEADER_TYPE = 1;
    public final static int ADDRESS_TYPE = 2;
    public final static int CONTENT_TYPE = 3;
    public final static int FOOTER_TYPE = 4;
    private int itemType;
    private DispatchBlackData dispatchData;
    private DispatchBlackAddressData dispatchAddressData;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Leaves the address record null, so callers must check getDispatchAddressData before using
     * it.
     */
    public MultiDispatchBlackItemData(int itemType, DispatchBlackData dispatchData) {
        this.itemType = itemType;
        this.dispatchData = dispatchData;
    }

    public MultiDispatchBlackItemData(int itemType, DispatchBlackData dispatchData, DispatchBlackAddressData dispatchAddressData) {
        this.itemType = itemType;
        this.dispatchData = dispatchData;
        this.dispatchAddressData = dispatchAddressData;
    }

    public DispatchBlackData getDispatchData() {
        return dispatchData;
    }

    public DispatchBlackAddressData getDispatchAddressData() {
        return dispatchAddressData;
    }
}
