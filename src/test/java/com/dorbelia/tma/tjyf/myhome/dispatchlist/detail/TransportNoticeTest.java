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

import host.Backend;
import host.Phone;

/** The safety responsibility notice signed from the dispatch detail (home page → my dispatches → row → detail). */
@RunWith(RobolectricTestRunner.class)
public class TransportNoticeTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("wait 1000");
        phone.step("tap homeDispatch");
        phone.step("pick 4");
        phone.step("tap root_driver");
        phone.step("wait 500");
        phone.step("tap btnNotifyAccept");
    }

    @After
    public void tearDown() {
        phone.close();
        backend.stop();
    }

    @Test
    public void signingTheNoticeAcceptsTheDispatch() throws Exception {
        backend.reply("/api/user/cfmSaftRespLtr.htm", "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply("/api/newDispatch/updateDriverConfirmState.htm", "{\"state\":200,\"msg\":\"接单成功\"}");
        assertTrue(phone.current() instanceof TransportNotifyWebViewActivity);
        assertEquals("安全责任告知书", phone.current().getIntent().getStringExtra("title"));
        phone.step("tap btnConfirm");
        assertEquals("10001", backend.requests("/api/user/cfmSaftRespLtr.htm").get(0).fields.get("user_id"));
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
        assertEquals("7", backend.requests("/api/newDispatch/updateDriverConfirmState.htm").get(0).fields.get("dispatch_id"));
    }

    @Test
    public void aRefusedSignatureKeepsTheNoticeOpen() throws Exception {
        backend.reply("/api/user/cfmSaftRespLtr.htm", "{\"state\":500,\"msg\":\"签署失败，请重试\"}");
        phone.step("tap btnConfirm");
        assertEquals("签署失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof TransportNotifyWebViewActivity);
        assertTrue(backend.requests("/api/newDispatch/updateDriverConfirmState.htm").isEmpty());
    }
}
