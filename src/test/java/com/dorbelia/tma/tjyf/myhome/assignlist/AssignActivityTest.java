/*
 * Drives AssignActivity under Robolectric against a Backend and a Phone. The Backend records each
 * request and answers it with the reply registered for its path. The Phone starts activities and
 * runs text steps such as waits, taps, pulls and picks. Each test saves a login read from the stub
 * login file, gets the one-dispatch list reply, starts the screen with an index extra and waits.
 * It then checks the fields of the recorded list requests and the texts found on screen. tearDown
 * stops the backend after every test.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;

import host.Backend;
import host.Phone;

/**
 * My dispatches as the main page opens them (index 0, the "all" tab; index 1, the dispatches waiting
 * for the driver): the list request, its rows and accepting a waiting one.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignActivityTest {

    /**
     * One order with id 3 holding one dispatch, DD0007 with id 7 and state 0, which carries one
     * goods line. The two ids differ so the last test can tell order from dispatch.
     */
    private static final String LIST = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":[{\"id\":\"3\","
            + "\"serial_number\":\"DO0003\",\"disList\":[{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":0,"
            + "\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"dispatch_weight\":30,"
            + "\"beneficiary_plate\":\"京A12345\",\"dgList\":[{\"id\":\"71\",\"start_total_address\":\"天津市滨海新区港口路1号\","
            + "\"start_address\":\"港口路1号\",\"end_total_address\":\"河北省唐山市钢厂路2号\",\"end_address\":\"钢厂路2号\",\"goods_name\":\"铁矿石\"}]}]}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Stores the login before any screen starts, so list requests can carry the token the
        // tests assert on.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // Registered before start, so the first list request already gets LIST. A test may
        // register again to replace it, as the beneficiary-plate test does.
        backend.reply("/api/dispatch/listForApp.htm", LIST);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Walks the view tree depth first and appends the text of every TextView it meets. A view that
     * is not VISIBLE ends the walk for its whole subtree, so texts under a hidden or gone parent
     * are left out.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void theAllTabListsTheDispatchesOfEveryState() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AssignActivity.class).putExtra("index", 0));
        phone.step("wait 800");
        Backend.Request list = backend.requests("/api/dispatch/listForApp.htm").get(0);
        // Index 0 is expected to ask with dispatch_state -1, which this tab uses to cover every
        // state.
        assertEquals("-1", list.fields.get("dispatch_state"));
        assertEquals("sort_time", list.fields.get("sort"));
        assertEquals("sample-token-0001", list.fields.get("token"));
        List<String> shown = new ArrayList<>();
        texts(phone.current().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("DD0007"));
    }

    @Test
    public void aDispatchWithoutABeneficiaryPlateIsListed() throws Exception {
        // Removes the key together with its trailing comma, which keeps the JSON valid while
        // leaving the row without that field.
        backend.reply("/api/dispatch/listForApp.htm", LIST.replace("\"beneficiary_plate\":\"京A12345\",", ""));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AssignActivity.class).putExtra("index", 0));
        phone.step("wait 800");
        List<String> shown = new ArrayList<>();
        texts(phone.current().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("DD0007"));
    }

    @Test
    public void aPullRightAfterTheListLoadedStillLetsTheNextPullReload() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AssignActivity.class).putExtra("index", 0));
        phone.step("wait 800");
        phone.step("pull swipeLayout"); // within the list's one-second guard: no request
        phone.step("wait 1000");
        // Counted only after the guard has passed, so the comparison below measures the second
        // pull alone.
        int before = backend.requests("/api/dispatch/listForApp.htm").size();
        phone.step("pull swipeLayout");
        phone.step("wait 800");
        assertEquals(before + 1, backend.requests("/api/dispatch/listForApp.htm").size());
    }

    @Test
    public void theWaitingTabOpensOnItsListAndAcceptingLeadsToTheDetail() throws Exception {
        // as the main page opens it when several dispatches wait for the driver (index 1: 待接单)
        phone.start(new Intent(RuntimeEnvironment.getApplication(), AssignActivity.class).putExtra("index", 1));
        phone.step("wait 800");
        // The waiting tab is expected to filter by driver_confirm_state 1 instead.
        assertEquals("1", backend.requests("/api/dispatch/listForApp.htm").get(0).fields.get("driver_confirm_state"));
        phone.step("pick recycler 5"); // scrolls the list to the row's footer
        phone.step("tap 接单");
        assertTrue(Screens.seen(phone.current()).contains("请确认接单信息"));
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        // The detail receives the dispatch from disList with id 7, not the enclosing order with id
        // 3.
        assertEquals("7", ((DispatchData) phone.current().getIntent().getSerializableExtra("dispatchData")).getId());
    }
}
