/*
 * Checks that the dangerous-goods notice opens from two places, the Mine tab's grid and a
 * dispatch's load confirmation, and that back returns to where it came from. Both routes end in
 * the same check of the screen's class, its toolbar title and the page its web view loaded.
 */
package com.dorbelia.tma.tjyf.newmine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.LoadConfirmActivity;
import com.dorbelia.tma.tjyf.newmine.dangerousgoods.DangerousGoodsActivity;

import host.Backend;
import host.Phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dangerous-goods notice: the platform's page, from the Mine grid and from the load confirmation. */
@RunWith(RobolectricTestRunner.class)
public class DangerousGoodsTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        // The sample login is saved as read, with no authority added.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Confirms the current screen is the notice by its class and its toolbar title. It also checks
     * that the web view's last loaded URL ends with the notice page's path, whatever host comes
     * before it.
     */
    private void assertNoticeShown() {
        Activity notice = phone.current();
        assertEquals(DangerousGoodsActivity.class, notice.getClass());
        assertEquals("危险品须知", ((TextView) notice.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf((WebView) notice.findViewById(R.id.progressWebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/system/dangerousGoods.htm"));
    }

    @Test
    public void theNoticeOpensFromTheMineGridAndBackReturns() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        // The notice is reached by its grid label on the Mine tab.
        phone.step("tap 危险品");
        assertNoticeShown();
        phone.step("back");
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void theLoadConfirmationOpensTheNoticeToo() throws Exception {
        // The dispatch detail asks for its phases, and an empty list is the answer set here.
        backend.reply("/api/dispatch/phases.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":[]}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), DispatchDetailNewActivity.class)
                .putExtra("dispatchId", "7").putExtra("isFromMainPage", true).putExtra("operateType", "nothing"));
        // The waits give first the dispatch detail and then the load confirmation time to load
        // before the next tap and check.
        phone.step("wait 500");
        phone.step("tap btnGoodsConfirm");
        phone.step("wait 500");
        assertEquals(LoadConfirmActivity.class, phone.current().getClass());
        phone.step("tap btnSeeDangerousGoodsTip");
        assertNoticeShown();
        phone.step("back");
        // Back from the notice returns to the load confirmation, not to the dispatch detail.
        assertEquals(LoadConfirmActivity.class, phone.current().getClass());
    }
}
