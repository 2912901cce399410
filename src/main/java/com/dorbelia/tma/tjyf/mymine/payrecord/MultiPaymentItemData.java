/*
 * Wraps a payment record, and optionally one of its detail rows, with a row-type code so a
 * multi-type list adapter can choose a layout for each row through getItemType. The five type
 * constants, 0 to 4, are the only codes defined here.
 */
package com.dorbelia.tma.tjyf.mymine.payrecord;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiPaymentItemData implements MultiItemEntity {
    public static final int TITLE_TYPE = 0;
    public static final int HEADER_TYPE = 1;
    public static final int ADDRESS_TYPE = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int FOOTER_TYPE = 4;
    private int itemType;
    private PaymentRecordData paymentRecordData;
    /**
     * Stays null when the two-argument constructor is used, so callers of getPayDispatchData have
     * to allow for null.
     */
    private PaymentRecordDetailData payDispatchData;

    public MultiPaymentItemData(int type, PaymentRecordData recordData) {
        this.itemType = type;
        paymentRecordData = recordData;
    }

    public MultiPaymentItemData(int type, PaymentRecordData recordData, PaymentRecordDetailData dispatchData) {
        this.itemType = type;
        paymentRecordData = recordData;
        payDispatchData = dispatchData;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public PaymentRecordDetailData getPayDispatchData() {
        return payDispatchData;
    }


    public PaymentRecordData getPaymentRecordData() {
        return paymentRecordData;
    }

}
