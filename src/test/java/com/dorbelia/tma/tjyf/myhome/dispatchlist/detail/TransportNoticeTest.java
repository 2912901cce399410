/*
 * Checks signing the safety responsibility notice from the dispatch detail. setUp logs in, stubs
 * info.htm with an untaken dispatch and walks from the main page to its detail. btnNotifyAccept
 * leads to the notice web view: signing there must post cfmSaftRespLtr and only then accept the
 * dispatch, while a refused signature keeps the notice open and accepts nothing.
 * btnTransportNotify instead leads to SafetyTipActivity, whose signing must update the notice
 * state, reload the detail once and not ask for a QR code.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;

import host.Backend;
import host.Phone;

/** The safety responsibility notice signed from the dispatch detail, to accept the dispatch or from its own button (home page → my dispatches → row → detail). */
@RunWith(RobolectricTestRunner.class)
public class TransportNoticeTest {

    /** A ZCZY dispatch the driver has not taken yet, whose responsibility notice is to be signed. */
    private static final String INFO = "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"id\":\"7\",\"serial_number\":\"DD0007\","
            + "\"state\":0,\"is_zczy_order\":1,\"driver_confirm_state\":1,\"handan_safety_responsibility_state\":1,"
            + "\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"dispatch_weight\":30,"
            + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\"},"
            + "\"dgList\":[{\"id\":\"71\",\"start_total_address\":\"天津市滨海新区港口路1号\",\"end_total_address\":\"河北省唐山市钢厂路2号\"}]}}";

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        // The info reply must be in place before the walk, because opening the detail loads the
        // dispatch.
        backend.reply("/api/dispatch/info.htm", INFO);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap 确定"); // the main page's notification pre-prompt
        phone.step("tap homeDispatch");
        phone.step("pick 4");
        phone.step("tap root_driver");
        phone.step("wait 500");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void signingTheNoticeAcceptsTheDispatch() throws Exception {
        // Both replies succeed, so signing can go straight on to accepting the dispatch.
        backend.reply("/api/user/cfmSaftRespLtr.htm", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/newDispatch/updateDriverConfirmState.htm", "{\"state\":200,\"msg\":\"接单成功\"}");
        phone.step("tap btnNotifyAccept");
        assertTrue(phone.current() instanceof TransportNotifyWebViewActivity);
        // The web view is opened with its title passed as an intent extra.
        assertEquals("安全责任告知书", phone.current().getIntent().getStringExtra("title"));
        phone.step("tap btnConfirm");
        // The signature must be posted first; the acceptance request is checked only after the
        // activity is back on the detail.
        assertEquals("10001", backend.requests("/api/user/cfmSaftRespLtr.htm").get(0).fields.get("user_id"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        Backend.Request accepted = backend.requests("/api/newDispatch/updateDriverConfirmState.htm").get(0);
        assertEquals("7", accepted.fields.get("dispatch_id"));
        // Accepting moves driver_confirm_state from INFO's 1 to 3.
        assertEquals("3", accepted.fields.get("driver_confirm_state"));
    }

    @Test
    public void aRefusedSignatureKeepsTheNoticeOpen() throws Exception {
        // A failed signature: its msg must be toasted, the notice must stay on top, and no
        // acceptance may be sent.
        backend.reply("/api/user/cfmSaftRespLtr.htm", "{\"state\":500,\"msg\":\"签署失败，请重试\"}");
        phone.step("tap btnNotifyAccept");
        phone.step("tap btnConfirm");
        assertEquals("签署失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof TransportNotifyWebViewActivity);
        assertTrue(backend.requests("/api/newDispatch/updateDriverConfirmState.htm").isEmpty());
    }

    @Test
    public void theNoticeSignedFromItsButtonReloadsTheDetailAndOpensNoQrCode() throws Exception {
        backend.reply("/api/newDispatch/updateSafetyNoticeState.htm", "{\"state\":200,\"msg\":\"ok\"}");
        // Counted before signing, so infos + 1 below proves exactly one detail reload.
        int infos = backend.requests("/api/dispatch/info.htm").size();
        phone.step("tap btnTransportNotify");
        assertTrue(phone.current() instanceof SafetyTipActivity);
        // The notice is scrolled and its countdown waited out before btnConfirm is tapped.
        phone.step("scroll scrollView");
        phone.step("wait 5000"); // the notice's countdown
        phone.step("tap btnConfirm");
        Backend.Request signed = backend.requests("/api/newDispatch/updateSafetyNoticeState.htm").get(0);
        assertEquals("7", signed.fields.get("dispatch_id"));
        // Signing moves handan_safety_responsibility_state from INFO's 1 to 2.
        assertEquals("2", signed.fields.get("handan_safety_responsibility_state"));
        phone.step("wait 500");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals(infos + 1, backend.requests("/api/dispatch/info.htm").size());
        // After this signing path no qrCode.htm request may have been made.
        assertTrue(backend.requests("/api/zczy/qrCode.htm").isEmpty());
    }
}
