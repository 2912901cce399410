package com.dorbelia.tma.tjyf.mymine.payrecord.newversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class PaymentRecordNewActivityTest extends MineScreenTest {

    /** Payment records from the Mine grid: the list loads with my token and shows the order's trade type. */
    @Test
    public void listsThePaymentRecords() throws Exception {
        backend.reply("/api/pay/operation/getTPayOrderList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":61,"
                + "\"trade_type\":\"信息服务费\",\"pay_state\":0,\"money\":\"20.00\"}]}}");
        open(PaymentRecordNewActivity.class);
        // The list request must carry the saved login token as it is; the logout test expects the
        // same value.
        assertEquals("sample-token-0001", sent("/api/pay/operation/getTPayOrderList.htm", "token"));
        assertTrue(seen("信息服务费"));
    }
}
