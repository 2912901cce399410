/*
 * Wraps one PayRecordNewData with a view type so that a multi-type list adapter can pick a layout
 * per row through getItemType. The five constants give the type values 0 to 4. The constructor
 * sets both fields once and neither has a setter, so a row's type and record stay fixed after
 * creation.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiPaymentItemNewData implements MultiItemEntity {
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int ADDRESS_TYPE = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultiPaymentItemNewData(int itemType, PayRecordNewData paymentRecordData) {
        this.itemType = itemType;
        this.paymentRecordData = paymentRecordData;
    }

    private PayRecordNewData paymentRecordData;

    public PayRecordNewData getPaymentRecordData() {
        return paymentRecordData;
    }
}
