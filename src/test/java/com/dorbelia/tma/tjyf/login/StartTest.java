/*
 * Drives the app's start-up the way Android launches it and checks which screen the user ends up
 * on. Each test gets a new Backend that answers from the reply files under stubs/host/data, and a
 * Phone that runs text steps against the app and writes what it shows into printed. A test may
 * first override one endpoint with backend.reply, or store preferences with SPUtils, and only then
 * call "start". Those stored values decide the route. If isFirstStart is still unset, the guide
 * appears. If a token is stored, getLoginUser is requested before any screen opens.
 */
package com.dorbelia.tma.tjyf.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import host.Phone;

/**
 * The program's start as Android starts it: the launcher routes to the guide, the login screen or,
 * with a stored login, through auto-login to the main page; logging in with account and password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects everything the Phone prints, so a test can search for a message the server sent
     * back. The PrintStream below flushes on every write, so the text is readable without closing
     * it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Relative paths resolve against the working directory, so these tests must run from the
        // project root to find the stub files.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, new PrintStream(printed, true, "UTF-8"), new File("."));
    }

    @After
    public void tearDown() {
        // Stopping the backend after every test lets the next setUp start a new one with only the
        // default replies.
        backend.stop();
    }

    @Test
    public void firstStartShowsTheGuideThenTheLoginScreen() throws Exception {
        phone.step("start");
        // no ad without a login: the welcome's skip button (which opens the main page) is not offered
        assertTrue(!phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.btn_go).isShown());
        // The one-second wait lets the launch screen's delayed routing happen before the current
        // activity is checked.
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof GuideActivity);
        // The guide's consent layer has to be accepted before its skip button can be reached.
        phone.step("tap btn_agree"); // the privacy consent over the guide comes first
        phone.step("tap btnSkip");
        assertTrue(phone.current() instanceof LoginActivity);
    }

    @Test
    public void theGuidesPrivacyConsentOpensItsLinksAndIsKeptOnceAgreed() throws Exception {
        phone.step("start");
        phone.step("wait 1000");
        android.app.Activity guide = phone.current();
        phone.step("tap 《用户协议》");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof com.dorbelia.tma.tjyf.WebViewActivity);
        assertTrue(phone.current().getIntent().getStringExtra("load_url").endsWith("/register/agreement.htm"));
        phone.step("back");
        phone.step("tap 《隐私政策》");
        assertTrue(phone.current().getIntent().getStringExtra("load_url").endsWith("/privacy/policy.htm"));
        phone.step("back");
        assertTrue(guide.findViewById(com.dorbelia.tma.tjyf.R.id.privacy_layout).isShown());
        phone.step("tap btn_agree");
        assertTrue(!guide.findViewById(com.dorbelia.tma.tjyf.R.id.privacy_layout).isShown());
        assertEquals(true, SPUtils.get(context, "haveReadPrivacy", false));
    }

    /**
     * The four values stored here make start take the auto-login path. isFirstStart false skips
     * the guide, and the stored user_name is the value the getLoginUser request is expected to
     * carry.
     */
    private void storeLogin() {
        SPUtils.put(context, "isFirstStart", false);
        SPUtils.put(context, "token", "t-1");
        SPUtils.put(context, "user_name", "13800000001");
        SPUtils.put(context, "password", "abc12345");
    }

    @Test
    public void aStoredLoginLogsInAgainAndOpensTheMainPage() throws Exception {
        storeLogin();
        phone.step("start");
        phone.step("wait 1000");
        assertEquals("13800000001", backend.requests("/api/user/getLoginUser.htm").get(0).fields.get("user_name"));
        assertTrue(phone.current() instanceof MainPageActivity);
    }

    @Test
    public void anAdAfterTheAutoLoginCanBeSkippedToTheMainPage() throws Exception {
        // The stub reply is read from disk and only two fields are added to it, so every other
        // part of the stored login answer stays the same.
        String login = new String(java.nio.file.Files.readAllBytes(new File("stubs/host/data/api/user/getLoginUser.htm.json").toPath()), "UTF-8");
        // The two ad fields are spliced in at the start of "map". For example, "map":{ becomes
        // "map":{"app_ad_type":1,"app_ad_logistics_image":"…", followed by the original entries.
        // This only works if the stub contains that exact text; if it doesn't, replace changes
        // nothing and the WelcomeActivity assertion fails.
        backend.reply("/api/user/getLoginUser.htm", login.replace("\"map\":{", "\"map\":{\"app_ad_type\":1,\"app_ad_logistics_image\":\"https://img.example/ad.png\","));
        storeLogin();
        phone.step("start");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof WelcomeActivity);
        phone.step("tap btn_go");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MainPageActivity);
    }

    @Test
    public void anAutoLoginReplyWithoutAStateOpensTheLoginScreen() throws Exception {
        // The reply has a msg but no state field, which is the case this test checks.
        backend.reply("/api/user/getLoginUser.htm", "{\"msg\":\"\"}");
        storeLogin();
        phone.step("start");
        phone.step("wait 1000");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof LoginActivity);
    }

    @Test
    public void withoutAStoredLoginTheLoginScreenOpens() throws Exception {
        SPUtils.put(context, "isFirstStart", false);
        phone.step("start");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof LoginActivity);
        // Without a stored token, start must not ask the server about the login at all.
        assertTrue(backend.requests("/api/user/getLoginUser.htm").isEmpty());
    }

    @Test
    public void accountAndPasswordLogInToTheMainPage() throws Exception {
        SPUtils.put(context, "isFirstStart", false);
        phone.step("start");
        phone.step("wait 1000");
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        // The privacy tick box has to be set, or the login tap does not reach the server in the
        // way the assertions expect.
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        Backend.Request login = backend.requests("/api/user/login.htm").get(0);
        assertEquals("13800000001", login.fields.get("user_name"));
        assertEquals("abc12345", login.fields.get("password"));
        assertTrue(phone.current() instanceof MainPageActivity);
        // The token sample-token-0001 must come from the stubbed login reply. The first request
        // made after login has to carry it.
        assertEquals("sample-token-0001", backend.requests("/api/user/getShortMessage.htm").get(0).fields.get("token"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        backend.reply("/api/user/login.htm", "{\"state\":300,\"msg\":\"账号或密码错误\"}");
        SPUtils.put(context, "isFirstStart", false);
        phone.step("start");
        phone.step("wait 1000");
        phone.step("type account 13800000001");
        phone.step("type pwd wrong000");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        assertTrue(phone.current() instanceof LoginActivity);
        // The captured bytes are decoded with the same UTF-8 charset that the PrintStream uses to
        // encode them.
        assertTrue(printed.toString("UTF-8").contains("账号或密码错误"));
    }

    @Test
    public void theBottomTabsSwitchBetweenHomeDiscoverAndMine() throws Exception {
        SPUtils.put(context, "isFirstStart", false);
        phone.step("start");
        phone.step("wait 1000");
        phone.step("type account 13800000001");
        phone.step("type pwd abc12345");
        phone.step("tap privacySelectLayout");
        phone.step("tap btnLogin");
        phone.step("wait 1000");
        // The tabs behind this prompt can only be tapped once it is dismissed.
        phone.step("tap 确定"); // the notification pre-prompt over the main page
        phone.step("tap 发现");
        // Exactly one news request is expected, so switching to the discover tab must load the
        // list once.
        assertEquals(1, backend.requests("/api/news_manager/queryNewsViewManagerList.htm").size());
        phone.step("tap 我的");
        assertEquals("sample-token-0001", backend.requests("/api/app/myPage.htm").get(0).fields.get("token"));
        phone.step("tap 首页");
        assertTrue(phone.current() instanceof MainPageActivity);
    }
}
