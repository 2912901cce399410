/*
 * Checks the nearby-station list. With a device location set, each station shows its name, address
 * and distance, and tapping the distance offers map apps to view the route.
 */
package com.dorbelia.tma.tjyf.myolicard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Nearby oil stations and the way to one (job 8). */
@RunWith(RobolectricTestRunner.class)
public class OliStationListTest extends OliPhoneTest {

    @Test
    public void nearbyStationsAndNavigationToOne() throws Exception {
        backend.reply("/api/oilCard/oilStation/getList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":["
                + "{\"id\":7,\"station_name\":\"东站\",\"product_type\":\"0#柴油\",\"market_price\":7.5,\"address\":\"东路1号\","
                + "\"distance\":\"1.2km\",\"lat\":30.2,\"lon\":120.3}]}}");
        phone.step("location 30.1 120.2");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OliStationListActivity.class));
        phone.step("screen");
        // The reply's 1.2km is shown with a prefix in front of it, and that exact text is what the
        // next tap targets.
        assertTrue(shown(), shown().contains("东站") && shown().contains("东路1号") && shown().contains("距此1.2km"));

        tap("距此1.2km");
        // Tapping the distance opens a chooser whose prompt asks which map to view the route in.
        assertTrue(shown(), shown().contains("选择地图查看路线详情"));
        tap("高德地图");
        // no map app on this phone: the user is told to install one
        assertTrue(shown(), shown().contains("请先安装高德地图"));
    }
}
