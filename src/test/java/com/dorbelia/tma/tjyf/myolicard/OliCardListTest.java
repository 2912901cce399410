/*
 * Checks the all-cards screen. Its state tabs and plate search are sent as request fields whenever
 * the list reloads. Picking a card opens that card's detail, which is loaded by card id.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** All cards with their tabs and the plate filter, then a card's detail (job 2). */
@RunWith(RobolectricTestRunner.class)
public class OliCardListTest extends OliPhoneTest {

    @Test
    public void allCardsTabsPlateFilterAndDetail() throws Exception {
        backend.reply("/api/oilCard/card/myOilCard.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,"
                + "\"rows\":[{\"plate\":\"京A12345\",\"num\":1,\"amount\":480}],\"obj\":{\"card_num\":1,\"total_amount\":\"480\"}}}");
        backend.reply("/api/oilCard/card/allOilCard.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,"
                + "\"rows\":[{\"id\":11,\"plate\":\"京A12345\",\"available_balance\":480,\"card_amount\":500,\"station_id\":\"7\"}]}}");
        backend.reply("/api/oilCard/card/queryCardInfo.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":11,"
                + "\"available_balance\":480,\"card_amount\":500,\"oil_station_id\":\"7\",\"subsidy\":\"20\"}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardListActivity.class));
        phone.step("screen");
        assertTrue(shown(), shown().contains("车牌号：京A12345"));
        // The screen opens on the usable tab, sent as state 1, and the unusable tab below sends
        // state 3.
        assertEquals("1", last("/api/oilCard/card/allOilCard.htm").fields.get("state"));

        tap("不可用油卡");
        assertEquals("3", last("/api/oilCard/card/allOilCard.htm").fields.get("state"));
        // Returning to the usable tab before the search puts the screen back on the tab it opened
        // with.
        tap("可使用油卡");
        phone.step("type plateSearch 京A12345");
        tap("btnSearch");
        // The typed plate reaches the request once btnSearch is tapped.
        assertEquals("京A12345", last("/api/oilCard/card/allOilCard.htm").fields.get("plate"));

        pick("recycler", 0);
        assertTrue(phone.current() instanceof OliCardInfoActivity);
        assertEquals("11", last("/api/oilCard/card/queryCardInfo.htm").fields.get("card_id"));
        // The balance on the detail screen is queryCardInfo's available_balance of 480, written
        // with one decimal.
        assertTrue(shown(), shown().contains("余额：￥480.0元"));
    }
}
