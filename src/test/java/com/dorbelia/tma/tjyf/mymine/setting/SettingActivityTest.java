package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends MineScreenTest {

    /**
     * Only version_path is checked; the other fields just make the reply complete.
     */
    private static final String VERSION = "{\"state\":200,\"msg\":\"\",\"datas\":{\"version_code\":1,\"version_name\":\"3.11.34\","
            + "\"version_path\":\"https://download.freight-app.example/tjyf.apk\"}}";

    /** Share the app from the settings: the QR screen fetches the download address and shares it to WeChat. */
    @Test
    public void sharesTheDownloadAddress() throws Exception {
        backend.reply("/base/version/getVersion.htm", VERSION);
        // SHARED is static and outlives a test, so it is cleared or get(0) could read an earlier
        // share.
        ShareAction.SHARED.clear();
        open(SettingActivity.class);
        phone.step("tap shareApp");
        assertTrue(phone.current() instanceof ShareAppActivity);

        phone.step("tap iv_share_wx");
        // An entry is the platform name and the shared address joined by "|".
        assertEquals("WEIXIN|https://download.freight-app.example/tjyf.apk", ShareAction.SHARED.get(0));
    }

    /** The screen draws under the translucent status bar (24dp): its title bar, back square and title, lies whole below it. */
    @Test
    public void titleBarLiesBelowTheStatusBar() throws Exception {
        open(SettingActivity.class);
        int[] at = new int[2];
        phone.current().findViewById(R.id.toolbar).getLocationOnScreen(at);
        // 24dp in pixels, rounded: at density 2.0 the bar must start at y 48 or below that line.
        assertTrue("title bar at y=" + at[1], at[1] >= Math.round(24 * phone.current().getResources().getDisplayMetrics().density));
    }

    /** Log out: after confirming, the server is told, the saved login is gone and the login screen opens. */
    @Test
    public void logsOut() throws Exception {
        backend.reply("/api/user/delLogin.htm", "{\"state\":200,\"msg\":\"退出成功\"}");
        open(SettingActivity.class);
        phone.step("tap btnLogout");
        phone.step("tap 确定");

        // The saved token is sent with the logout before it is cleared.
        assertEquals("sample-token-0001", sent("/api/user/delLogin.htm", "token"));
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
