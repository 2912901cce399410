/*
 * Checks authorising a card to another driver. Opening the screen with a card extra loads the
 * card's current authorisation. Confirming before a driver is chosen is refused. A driver picked
 * on the list screen is sent together with the card id once a confirmation dialog is accepted.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.myolicard.entity.OliCardData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Authorising a card to another driver, picked from the driver list (job 5). */
@RunWith(RobolectricTestRunner.class)
public class OliCardAuthDriverTest extends OliPhoneTest {

    @Test
    public void cardIsAuthorisedToAnotherDriver() throws Exception {
        backend.reply("/api/oilCard/card/authorizedUser.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":11,"
                + "\"plate\":\"京A12345\",\"available_balance\":480,\"driver_user_id\":\"501\",\"driver\":\"李四\"}}");
        backend.reply("/api/oilCard/card/queryDriverList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,"
                + "\"rows\":[{\"driver\":\"王五 13900000002\",\"user_id\":\"502\"}]}}");
        backend.reply("/api/oilCard/card/confirmAuthorized.htm", "{\"state\":200,\"msg\":\"授权成功\"}");
        OliCardData card = new OliCardData();
        card.setId(11);
        card.setPlate("京A12345");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardAuthDriverActivity.class).putExtra("oliCardData", card));
        // The card id 11 reaches this request from the OliCardData extra, because the reply has
        // not been read yet.
        assertEquals("11", last("/api/oilCard/card/authorizedUser.htm").fields.get("card_id"));

        tap("btnAuthOtherDriver");
        tap("btnConfirm");
        assertTrue(shown(), shown().contains("请先选择其他司机"));
        tap("otherDriver");
        assertTrue(phone.current() instanceof OliAuthDriverListActivity);
        // The list reply holds one row, so selecting returns the driver with user id 502 to the
        // authorisation screen.
        tap("btnSelect");
        assertTrue(phone.current() instanceof OliCardAuthDriverActivity);
        tap("btnConfirm");
        assertTrue(shown(), shown().contains("给王五 13900000002使用"));
        tap("确定");
        // The user id comes from the picked list row and the card id from the extra, so one
        // request checks both sources.
        assertEquals("502", last("/api/oilCard/card/confirmAuthorized.htm").fields.get("user_id"));
        assertEquals("11", last("/api/oilCard/card/confirmAuthorized.htm").fields.get("card_id"));
        assertTrue(shown(), shown().contains("授权成功"));
    }
}
