/*
 * Checks binding cards to a station. The screen lists the unbound cards. The ids of the picked
 * cards go first to the station search and then, together with the picked station, to the bind
 * request. A successful bind leaves the screen.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding the unbound cards to a station near the device (job 3). */
@RunWith(RobolectricTestRunner.class)
public class OliCardBindStationTest extends OliPhoneTest {

    @Test
    public void unboundCardsAreBoundToTheChosenNearbyStation() throws Exception {
        backend.reply("/api/oilCard/card/allOilCard.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":11,\"plate\":\"京A12345\",\"card_amount\":500},{\"id\":12,\"plate\":\"京A12345\",\"card_amount\":300}]}}");
        backend.reply("/api/oilCard/oilStation/getList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":7,\"station_name\":\"东站\",\"product_type\":\"0#柴油\",\"market_price\":7.5,\"distance\":\"1.2km\"}]}}");
        backend.reply("/api/oilCard/card/bindOilStation.htm", "{\"state\":200,\"msg\":\"绑定成功\"}");
        phone.step("location 30.1 120.2");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliCardBindStationActivity.class));
        // Opening the screen asks only for unbound cards, sent as no_binding 1.
        assertEquals("1", last("/api/oilCard/card/allOilCard.htm").fields.get("no_binding"));

        pick("recycler", 0);
        pick("recycler", 1);
        tap("btnChooseStation");
        // Picking rows 0 and 1 gives the ids 11 and 12, which are sent joined by a comma as 11,12.
        assertEquals("11,12", last("/api/oilCard/oilStation/getList.htm").fields.get("card_ids"));
        pick("recyclerStation", 0);
        tap("btnBindStation");
        assertEquals("11,12", last("/api/oilCard/card/bindOilStation.htm").fields.get("card_ids"));
        assertEquals("7", last("/api/oilCard/card/bindOilStation.htm").fields.get("oil_station_id"));
        assertTrue(shown(), shown().contains("绑定成功"));
        // The bind screen counts as left when either no activity remains or another activity is on
        // top.
        assertTrue(phone.current() == null || !(phone.current() instanceof OliCardBindStationActivity));
    }
}
