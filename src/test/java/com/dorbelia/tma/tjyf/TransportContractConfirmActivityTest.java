/*
 * Walks the transport contract screen from its scroll gate through SMS-code signing to the
 * optional loading confirmation. setUp saves login info from the stored login reply, so the screen
 * runs as a logged-in user, and resets three static Model flags, which keep their values between
 * tests in the same run. Every endpoint the flow reaches replies with success from setUp; the
 * second test replaces only the signing reply with a failure. scrollToEnd calls the scroll view's
 * listener by reflection, reporting a position far past any page height.
 */
package com.dorbelia.tma.tjyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.view.myscollview.ObservableScrollView;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import host.Phone;

/**
 * The transport contract of a dispatch is read to the end, signed with an SMS code and, when the
 * scan asked for it, loading is confirmed afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportContractConfirmActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // The body is read as UTF-8 because the stored reply holds Chinese text.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(Paths.get("stubs/host/data/api/user/login.htm.json")), StandardCharsets.UTF_8));
        // The first test asserts this flag turns true once the signing style is confirmed, so it
        // must start false.
        Model.isConfirmSignStyle = false;
        Model.isAutoSignContract = false;
        Model.isBindBankCard = true;
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/user/updateContractCheck.htm", "{\"state\":200,\"msg\":\"设置成功\",\"datas\":\"2\"}");
        backend.reply("/api/esign/verification/checkPersonalVerification.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/newDispatch/updateDispatchProtocol.htm", "{\"state\":200,\"msg\":\"合同签署成功\"}");
        backend.reply("/api/qrCode/afterDispatchUpload.htm", "{\"state\":200,\"msg\":\"装货成功\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The user scrolls the contract to its end (the page's height is the device's to render). */
    private void scrollToEnd(Activity screen) throws Exception {
        ObservableScrollView scroll = screen.findViewById(R.id.scrollView);
        // The field is looked up by its name; if ObservableScrollView renames it, this fails at
        // run time with NoSuchFieldException rather than at compile time.
        Field f = ObservableScrollView.class.getDeclaredField("scrollViewListener");
        f.setAccessible(true);
        ((ObservableScrollView.ScrollViewListener) f.get(scroll)).onScrollChanged(scroll, 0, 100000, 0, 0);
    }

    @Test
    public void contractIsSignedByCodeAndLoadingConfirmed() throws Exception {
        // as ScanConfirmOrderActivity opens it after a scan with loading
        phone.start(new Intent(RuntimeEnvironment.getApplication(), TransportContractConfirmActivity.class)
                .putExtra("dispatch_id", "7").putExtra("withLoadConfirm", true));
        Activity screen = phone.current();
        // Before any scroll, confirm only shows a toast and goes no further.
        phone.step("tap btnConfirm");
        assertEquals("请向下滑动查看合同", ShadowToast.getTextOfLatestToast());

        scrollToEnd(screen);
        phone.step("tap btnConfirm");
        phone.step("tap signStyleGetCode");
        // The code request is sent with type "15"; other flows use "1" for registering and "11"
        // for changing the phone.
        assertEquals("15", backend.requests("/api/user/message.htm").get(0).fields.get("type"));
        phone.step("type signStyleCode 246810");
        Thread.sleep(1100); // the same button tapped within a second (also by an earlier test) is dropped (ButtonUtils)
        phone.step("tap signStyleConfirm");

        Backend.Request style = backend.requests("/api/user/updateContractCheck.htm").get(0);
        assertEquals("246810", style.fields.get("code"));
        // contract_check "2" is sent with the typed code; setUp's reply for this endpoint also
        // carries "2" in datas.
        assertEquals("2", style.fields.get("contract_check"));
        assertTrue(Model.isConfirmSignStyle);
        // The single dispatch id "7" from the intent is sent as dispatch_list when signing and as
        // disListStr when loading is confirmed.
        assertEquals("7", backend.requests("/api/newDispatch/updateDispatchProtocol.htm").get(0).fields.get("dispatch_list"));
        assertEquals("7", backend.requests("/api/qrCode/afterDispatchUpload.htm").get(0).fields.get("disListStr"));

        phone.step("tap 我知道了");
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
    }

    @Test
    public void aMissingCodeIsRefusedAndARefusedSigningShowsTheServersMessage() throws Exception {
        backend.reply("/api/newDispatch/updateDispatchProtocol.htm", "{\"state\":300,\"msg\":\"调度单已取消\"}");
        // Opened without withLoadConfirm, and the signing reply set just above is a state 300
        // failure.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), TransportContractConfirmActivity.class).putExtra("dispatch_id", "7"));
        Activity screen = phone.current();
        scrollToEnd(screen);
        phone.step("tap btnConfirm");
        phone.step("tap signStyleConfirm");
        // An empty code is caught on the screen: no style request is sent.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("/api/user/updateContractCheck.htm").size());

        phone.step("type signStyleCode 246810");
        Thread.sleep(1100); // a second tap on the same button within a second is dropped (ButtonUtils)
        phone.step("tap signStyleConfirm");
        assertEquals("调度单已取消", ShadowToast.getTextOfLatestToast());
        // The failed signing leaves the screen open, with the server's msg in the toast.
        assertTrue(!screen.isFinishing());
    }
}
