/*
 * Tests the gas-station and repair-station lists against a stubbed backend and a fixed device
 * location. Setup saves the stub login and sets the location. Each test then registers a reply for
 * the list endpoint, starts the activity and waits, and checks both the request fields and the
 * text on screen. The texts helper collects visible text from a view tree, and the other test
 * classes in this tree reuse it.
 */
package com.dorbelia.tma.tjyf.mydiscover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** Discover tab's gas stations and repair stations near the device's location. */
@RunWith(RobolectricTestRunner.class)
public class GasStationActivityTest {
    /**
     * One-row success reply. Each test replaces NAME, so the same body serves both the gas list
     * and the repair list.
     */
    private static final String STATIONS = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":3,"
            + "\"station_name\":\"NAME\",\"address\":\"河北省唐山市港口路8号\",\"distance\":\"1.2km\",\"lat\":39.6,\"lon\":118.2}]}}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // The location is set before any activity starts so the first list request already carries
        // it.
        phone.step("location 39.63 118.18");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsGasStationsNearTheDevice() throws Exception {
        backend.reply("/api/oilCard/oilStation/getList.htm", STATIONS.replace("NAME", "港口加油站"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GasStationActivity.class));
        phone.step("wait 1000");
        List<Backend.Request> sent = backend.requests("/api/oilCard/oilStation/getList.htm");
        assertEquals(1, sent.size());
        // The coordinates are sent longitude first: location 39.63 118.18 becomes latAndLon
        // 118.18,39.63.
        assertEquals("118.18,39.63", sent.get(0).fields.get("latAndLon"));
        String seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("港口加油站"));
        // The screen adds a prefix to the reply's distance, so 1.2km from the stub must appear as
        // 距此1.2km.
        assertTrue(seen, seen.contains("距此1.2km"));
    }

    @Test
    public void listsRepairStationsNearTheDevice() throws Exception {
        backend.reply("/api/repair/station/getList.htm", STATIONS.replace("NAME", "港口汽修厂"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), VerticalMaintenanceActivity.class));
        phone.step("wait 1000");
        // get(0) fails the test if no request was sent, so this also checks that the repair list
        // is requested on start.
        assertEquals("118.18,39.63", backend.requests("/api/repair/station/getList.htm").get(0).fields.get("latAndLon"));
        String seen = texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("线上维修"));
        assertTrue(seen, seen.contains("港口汽修厂"));
    }

    @Test
    public void failureReplyShowsTheServersMessage() throws Exception {
        backend.reply("/api/oilCard/oilStation/getList.htm", "{\"state\":500,\"msg\":\"油站服务暂不可用\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GasStationActivity.class));
        phone.step("wait 1000");
        // A state other than 200 must bring up the reply's msg as the latest toast.
        assertEquals("油站服务暂不可用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first walk over v and its children in child order, adding the text of each TextView
     * plus a newline. isShown is false under any hidden ancestor, so text in hidden branches is
     * left out. EditText is a TextView, so typed input is included.
     */
    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
