/*
 * Checks the oil-card tab of the main page. This covers its totals and first page of cards, the
 * agreement that lets drivers use the cards, and the oil-account tab. It also covers the filters
 * that the tabs and the plate list send as request fields.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.MainPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The oil-card tab: totals, plate filter, tabs, the authorise-drivers switch (job 1). */
@RunWith(RobolectricTestRunner.class)
public class OliCardHomeTest extends OliPhoneTest {

    @Before
    public void replies() throws Exception {
        login("[\"/api/oilCard/card/myOilCardNew\",\"/api/oilCard/card/confirmAuthorized\"]");
        backend.reply("/api/oilCard/card/myOilCard.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,"
                + "\"rows\":[{\"plate\":\"京A12345\",\"num\":2,\"amount\":500}],\"obj\":{\"card_num\":2,\"total_amount\":\"800\","
                + "\"available_balance\":\"500\",\"authorized_balance\":\"300\",\"unbound_num\":0}},\"map\":{\"oil_account_amount\":\"120\"}}");
        backend.reply("/api/oilCard/card/authorizedOilCard.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":11,"
                + "\"rows\":[{\"id\":11,\"plate\":\"京A12345\",\"available_balance\":480,\"card_amount\":500,\"station_id\":\"7\","
                + "\"station_name\":\"东站\",\"expiry_time\":\"2027-01-01\"}],\"obj\":{\"available_balance\":480}}}");
        backend.reply("/api/oilCard/card/auzDriver.htm", "{\"state\":200,\"msg\":\"已授权司机使用油卡\"}");
    }

    @Test
    public void totalsTabsPlateFilterAndTheDriversSwitch() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 2000");
        tap("确定"); // the notification pre-prompt over the main page
        tap("油卡");
        phone.step("screen");
        String home = shown();
        assertTrue(home, home.contains("800") && home.contains("500") && home.contains("300"));
        // The 480.0 comes from the card's available_balance of 480 shown with one decimal, not
        // from its card_amount of 500.
        assertTrue(home, home.contains("车牌号：京A12345") && home.contains("总金额：480.0元"));
        assertEquals("0", last("/api/oilCard/card/authorizedOilCard.htm").fields.get("offset"));

        // the agreement to let drivers use the cards: tick it, then confirm
        tap("oliAuthCheck");
        tap("oliAuthConfirm");
        // Ticking the agreement and then confirming sends auz_oil_card 2.
        assertEquals("2", last("/api/oilCard/card/auzDriver.htm").fields.get("auz_oil_card"));
        assertTrue(shown().contains("已授权司机使用油卡"));

        // the oil account's balance sits behind its own tab
        tap("油卡账户");
        phone.step("screen");
        // The 120 shown here comes from the reply's map field, which sits outside datas.
        assertTrue(shown().contains("油卡账户余额(元) | 120"));

        tap("未授权");
        // The unauthorised tab is sent as type 2.
        assertEquals("2", last("/api/oilCard/card/authorizedOilCard.htm").fields.get("type"));
        // Row 1 of the plate list is picked. The request it triggers carries the one plate listed
        // in the totals reply.
        pick("plateRecycler", 1);
        assertEquals("京A12345", last("/api/oilCard/card/authorizedOilCard.htm").fields.get("plate"));
    }
}
