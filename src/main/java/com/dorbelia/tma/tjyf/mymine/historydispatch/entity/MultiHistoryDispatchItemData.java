/*
 * Wraps one HistoryDispatchNewData record with a row-type code, so a multi-type list adapter that
 * reads getItemType() through MultiItemEntity can choose a layout per row. The type is fixed at
 * construction, while the wrapped record can be replaced.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiHistoryDispatchItemData implements MultiItemEntity {


    /**
     * Codes run from 0 to 4 but are not checked, so any int passed to the constructor is returned
     * unchanged.
     */
    public static final int ADDRESS_TYPE = 2;
    public static final int HEADER_TYPE = 1;
    public static final int TITLE_TYPE = 0;

    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    private HistoryDispatchNewData historyDispatchData;

    public MultiHistoryDispatchItemData(int itemType, HistoryDispatchNewData historyDispatchData) {
        this.itemType = itemType;
        this.historyDispatchData = historyDispatchData;
    }


    public HistoryDispatchNewData getHistoryDispatchData() {
        return historyDispatchData;
    }

    public void setHistoryDispatchData(HistoryDispatchNewData historyDispatchData) {
        this.historyDispatchData = historyDispatchData;
    }
}
