/*
 * Wraps a dispatch record as one row of a multi-type list. itemType picks the row layout through
 * getItemType, and the entity objects hold the row's data. Four constructors set the type and
 * DispatchData, and optionally address and order data; any object that is not passed stays null,
 * so callers must null-check getDispatchAddressData and getDispatchOrder.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchOrderData;

public class MultiDispatchItemData implements MultiItemEntity {

    private int itemType;
    /**
     * Row type codes returned by getItemType; DispatchUnFinishFragment's adapter registers layouts
     * only for HEADER_TYPE and ADDRESS_TYPE.
     */
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int ADDRESS_TYPE = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;
    private DispatchData dispatchData;
    private DispatchAddressData dispatchAddressData;
    private DispatchOrderData dispatchOrder;

    @Override
    public int getItemType() {
        // Read by BaseMultiItemQuickAdapter to choose which registered layout to inflate for this
        // row.
        return itemType;
    }

    /**
     * DispatchUnFinishFragment.testData builds both its header and address rows with this form, so
     * those rows have null address and order data.
     */
    public MultiDispatchItemData(int itemType,DispatchData dispatchData){
        this.itemType = itemType;
        this.dispatchData = dispatchData;
    }

    public MultiDispatchItemData(int itemType,DispatchData dispatchData,DispatchAddressData dispatchAddressData){
        this.itemType = itemType;
        this.dispatchData = dispatchData;
        this.dispatchAddressData = dispatchAddressData;
    }

    public MultiDispatchItemData(int itemType,DispatchData dispatchData,DispatchOrderData dispatchOrder){
        this.itemType = itemType;
        this.dispatchData = dispatchData;
        this.dispatchOrder = dispatchOrder;
    }

    public MultiDispatchItemData(int itemType,DispatchData dispatchData,DispatchAddressData dispatchAddressData,DispatchOrderData dispatchOrder){
        this.itemType = itemType;
        this.dispatchData = dispatchData;
        this.dispatchAddressData = dispatchAddressData;
        this.dispatchOrder = dispatchOrder;
    }

    public DispatchData getDispatchData() {
        return dispatchData;
    }

    public DispatchAddressData getDispatchAddressData() {
        return dispatchAddressData;
    }

    public DispatchOrderData getDispatchOrder() {
        return dispatchOrder;
    }
}
