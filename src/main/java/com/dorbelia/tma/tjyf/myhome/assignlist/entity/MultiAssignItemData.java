/*
 * Wraps one row of a multi-type list built with BaseRecyclerViewAdapterHelper. getItemType returns
 * one of the six TITLE to FOOTER codes, which the adapter uses to pick the row's layout. The row
 * also carries whichever AssignData, DispatchData and DispatchAddressData it was built with.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the three referenced objects, so each of them must be
 * Serializable or writing fails with NotSerializableException.
 */
public class MultiAssignItemData implements MultiItemEntity, Serializable {
    /**
     * Codes 0 to 5 must stay distinct, since the adapter maps each code to one layout. itemType
     * itself is never checked against this range.
     */
    public static final int TITLE_TYPE=0;
    public static final int HEADER_TYPE=1;
    public static final int ADDRESS_TYPE=2;
    public static final int CONTENT_TYPE=3;
    public static final int DRIVER_TYPE=4;
    public static final int FOOTER_TYPE=5;
    private int itemType;
    private AssignData assignData;
    private DispatchData dispatchData;
    private DispatchAddressData dispatchAddressData;

    /**
     * Leaves dispatchData and dispatchAddressData null, so code binding a row built this way must
     * not dereference them.
     */
    public MultiAssignItemData(int itemType, AssignData assignData) {
        this.itemType = itemType;
        this.assignData = assignData;
    }

    /**
     * dispatchAddressData stays null with this constructor; only the four-argument form sets every
     * field.
     */
    public MultiAssignItemData(int itemType, AssignData assignData, DispatchData dispatchData) {
        this.itemType = itemType;
        this.assignData = assignData;
        this.dispatchData = dispatchData;
    }

    public MultiAssignItemData(int itemType, AssignData assignData, DispatchData dispatchData, DispatchAddressData dispatchAddressData) {
        this.itemType = itemType;
        this.assignData = assignData;
        this.dispatchData = dispatchData;
        this.dispatchAddressData = dispatchAddressData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AssignData getAssignData() {
        return assignData;
    }

    public void setAssignData(AssignData assignData) {
        this.assignData = assignData;
    }

    public DispatchData getDispatchData() {
        return dispatchData;
    }

    public void setDispatchData(DispatchData dispatchData) {
        this.dispatchData = dispatchData;
    }

    public DispatchAddressData getDispatchAddressData() {
        return dispatchAddressData;
    }

    public void setDispatchAddressData(DispatchAddressData dispatchAddressData) {
        this.dispatchAddressData = dispatchAddressData;
    }
}
