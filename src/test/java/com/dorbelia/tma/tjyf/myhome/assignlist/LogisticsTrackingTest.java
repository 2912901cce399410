/*
 * Drives the app from the main page into the logistics tracking map of the one dispatch in a
 * stubbed dispatch list, then checks which requests the map sends and what it prints. setUp saves
 * a login and stubs the dispatch list and the area-fence reply that both tests share. Each test
 * stubs the trajectory before calling openTracking, so the reply is ready when the map asks for
 * it. Everything Phone prints goes into printed, which the tests search for the no-trajectory
 * message.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/** The logistics tracking map of a dispatch, opened from its row in my dispatches (home page). */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTrackingTest {

    private Backend backend;
    private Phone phone;
    /**
     * Collects everything Phone writes. The PrintStream over it autoflushes and encodes UTF-8, and
     * the tests decode with UTF-8 as well, so the Chinese message can be matched as text.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // The single row's dispatch holds the plate, serial_number and add_time that the
        // trajectory request must echo. It also holds the start_area and end_area codes that the
        // two fence requests must carry.
        backend.reply("/api/dispatch/listForApp.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"3\","
                + "\"disList\":[{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":2,\"plate\":\"京A12345\",\"beneficiary_plate\":\"\","
                + "\"add_time\":\"2026-12-13 08:00:00\",\"dgList\":[{\"start_area\":\"120116\",\"end_area\":\"130203\",\"goods_name\":\"钢材\","
                + "\"start_total_address\":\"天津市滨海新区港口路1号\",\"start_address\":\"港口路1号\",\"end_total_address\":\"河北省唐山市钢厂路2号\","
                + "\"end_address\":\"钢厂路2号\"}]}]}]}}");
        // One reply serves every fence request, whichever area is asked for.
        backend.reply("/amap/getAreaFence.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":\"117.1,39.0;117.2,39.0;117.2,39.1\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The steps must run in this order, because each tap targets a view on the screen that the
     * step before it opened.
     */
    private void openTracking() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("pick 4");
        phone.step("tap BtnTracking");
    }

    @Test
    public void theMapAsksForPhasesTrajectoryAndBothFences() throws Exception {
        backend.reply("/api/dispatch/getAppTrajectory.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":"
                + "[{\"lat\":\"39.0\",\"lon\":\"117.7\"},{\"lat\":\"39.5\",\"lon\":\"118.0\"}]}");
        openTracking();
        assertTrue(phone.current() instanceof LogisticsTrackingActivity);
        // business_number is taken from serial_number and startTime from add_time of the stubbed
        // row, so a change in that mapping fails here.
        Backend.Request track = backend.requests("/api/dispatch/getAppTrajectory.htm").get(0);
        assertEquals("京A12345", track.fields.get("plate"));
        assertEquals("DD0007", track.fields.get("business_number"));
        assertEquals("2026-12-13 08:00:00", track.fields.get("startTime"));
        // The phases request for the same dispatch carries its id 7 as dispatch_id.
        assertEquals("7", backend.requests("/api/dispatch/phases.htm").get(0).fields.get("dispatch_id"));
        // the two fences are asked for at once: their order is the network's
        java.util.Set<String> areas = new java.util.HashSet<>();
        for (Backend.Request r : backend.requests("/amap/getAreaFence.htm")) {
            areas.add(r.fields.get("area"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("120116", "130203")), areas);
        // The stub returned two points, so the no-trajectory message must not appear.
        assertTrue(!printed.toString("UTF-8").contains("未查询到位置轨迹信息"));
    }

    @Test
    public void noTrajectorySaysSo() throws Exception {
        // An empty datas array is the case that makes the map print the message.
        backend.reply("/api/dispatch/getAppTrajectory.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        openTracking();
        assertTrue(printed.toString("UTF-8").contains("未查询到位置轨迹信息"));
    }
}
