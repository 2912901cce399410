/*
 * Checks the load confirm screen as the dispatch detail opens it. setUp starts
 * DispatchDetailNewActivity directly for dispatch 7 with a location fix and stubbed info, phases
 * and loading replies, then taps btnGoodsConfirm so that every test begins on LoadConfirmActivity.
 * One test confirms a valid tonnage and checks loading.htm and the detail's reload. The other
 * feeds empty, zero and too-large tonnages and expects only toasts.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import host.Backend;
import host.Phone;

/**
 * Load confirm as the dispatch detail opens it: the tonnage rules, then loading.htm and the
 * detail reloading the dispatch once the loading is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadConfirmActivityTest {

    /**
     * Dispatch 7 in state 0 with dispatch_weight 30 and one group whose start_group_mark A must be
     * sent as startGroupMark.
     */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"state\":0,\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"dispatch_weight\":30,"
            + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\",\"if_invoice\":0},"
            + "\"dgList\":[{\"id\":\"71\",\"start_group_mark\":\"A\",\"start_total_address\":\"天津市滨海新区港口路1号\","
            + "\"end_total_address\":\"河北省唐山市钢厂路2号\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        backend.reply("/api/dispatch/info.htm", INFO);
        // An empty phases list and a successful loading reply, so confirming can finish and return
        // to the detail.
        backend.reply("/api/dispatch/phases.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        backend.reply("/api/dispatch/loading.htm", "{\"state\":200,\"msg\":\"装货成功\"}");
        // Set before the detail starts, because the lat/lon sent by loading.htm come from the fix
        // the detail takes.
        phone.step("location 39.0 117.7");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        phone.step("wait 500");
        phone.step("tap btnGoodsConfirm");
        phone.step("wait 500");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void confirmingSendsTheTonnageAndTheDetailReloads() throws Exception {
        assertTrue(phone.current() instanceof LoadConfirmActivity);
        // Counted before confirming; the final check only needs the count to grow, so one reload
        // or more both pass.
        int infoBefore = backend.requests("/api/dispatch/info.htm").size();
        phone.step("type tonnage 29.5");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        List<Backend.Request> loading = backend.requests("/api/dispatch/loading.htm");
        assertEquals(1, loading.size());
        assertEquals("7", loading.get(0).fields.get("dispatchId"));
        // The weight is sent as typed, 29.5, with no rounding to the dispatch_weight of 30.
        assertEquals("29.5", loading.get(0).fields.get("disWeight"));
        assertEquals("A", loading.get(0).fields.get("startGroupMark"));
        assertEquals("39.0", loading.get(0).fields.get("lat")); // the device's fix, taken by the detail
        assertEquals("117.7", loading.get(0).fields.get("lon"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertTrue(backend.requests("/api/dispatch/info.htm").size() > infoBefore);
    }

    @Test
    public void tonnageOutsideTheRulesIsNotSent() throws Exception {
        // Nothing typed yet, so the first rule hit is the empty-tonnage toast.
        phone.step("tap btnConfirm");
        assertEquals("请输入装货吨数", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the button ignores taps within a second (real clock)
        phone.step("type tonnage 0");
        phone.step("tap btnConfirm");
        // Zero is rejected on its own rule, separate from the empty case.
        assertEquals("装货吨数不能0吨", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the button ignores taps within a second (real clock)
        phone.step("type tonnage 301");
        phone.step("tap btnConfirm");
        // 301 is above the 300 limit named in the toast; 300 itself is not exercised here.
        assertEquals("装货吨数不能大于300吨", ShadowToast.getTextOfLatestToast());
        // None of the three rejected tries may reach loading.htm, and the screen must not close.
        assertEquals(0, backend.requests("/api/dispatch/loading.htm").size());
        assertTrue(phone.current() instanceof LoadConfirmActivity);
    }
}
