/*
 * Checks the card-money screen against set replies. Picking a card fetches that card's maximum. An
 * amount above the maximum is refused on the phone and no request is sent, while an amount within
 * it is sent as typed. On the records screen, the type filter is sent as a request field.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Moving account money onto a card within its maximum; the distribution records by type (job 7). */
@RunWith(RobolectricTestRunner.class)
public class OliCardAssignMoneyTest extends OliPhoneTest {

    @Test
    public void moneyIsAssignedWithinTheMaximumAndRecordsFilterByType() throws Exception {
        backend.reply("/api/oilCard/card/getOilDistributionList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,"
                + "\"rows\":[{\"id\":11,\"plate\":\"京A12345\",\"available_balance\":480,\"card_amount\":500}]}}");
        // The maximum comes back as the string 150 but is shown as 150.0, so the screen turns it
        // into a number before formatting it.
        backend.reply("/api/oilCard/card/getDistributionMaxAmount.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"max_amount\":\"150\"}}");
        backend.reply("/api/oilCard/card/updateCardDistributionAmount.htm", "{\"state\":200,\"msg\":\"分配成功\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardAssignMoneyActivity.class));
        pick("recycler", 0);
        tap("btnAssign");
        assertEquals("11", last("/api/oilCard/card/getDistributionMaxAmount.htm").fields.get("card_id"));
        assertTrue(shown(), shown().contains("最高可分配金额：150.0元"));

        phone.step("type oliAllAmount 200");
        tap("btnAssignConfirm");
        // 200 exceeds the maximum of 150. The refusal is checked twice: by the message on screen
        // and by the update path having received no requests.
        assertTrue(shown(), shown().contains("分配金额不能大于总金额150.0元"));
        assertTrue(backend.requests("/api/oilCard/card/updateCardDistributionAmount.htm").isEmpty());
        phone.step("type oliAllAmount 120");
        tap("btnAssignConfirm");
        assertEquals("120", last("/api/oilCard/card/updateCardDistributionAmount.htm").fields.get("amount"));
        assertTrue(shown(), shown().contains("分配成功"));

        backend.reply("/api/oilCard/card/getOilDistributionRecords.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":0,\"rows\":[]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliMoneyAssignRecordActivity.class));
        tap("type");
        tap("分配金额");
        // Choosing the amount-distribution entry from the type menu sends type 2.
        assertEquals("2", last("/api/oilCard/card/getOilDistributionRecords.htm").fields.get("type"));
    }
}
