/*
 * Covers the safety responsibility letter and the freight safety tip screen against scripted
 * backend replies. The letter is reached either from the main page, whose to-do reply sets
 * type_safety_responsibility_state to 1, or opened directly with the mandatory-sign extras. It
 * must be scrolled to the end before btnConfirm works. An SMS code is then requested and sent with
 * the signing call, unless the e-sign check or the saved sign_state sends the driver elsewhere.
 * The tip screen chains two pages, each gated by scrolling and a countdown, and posts both states
 * with the dispatch id in one request.
 */
package com.dorbelia.tma.tjyf.newmine.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;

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
import org.robolectric.shadows.ShadowToast;

/** The safety responsibility letter (read, SMS code, e-sign check, confirm) and the freight safety tip. */
@RunWith(RobolectricTestRunner.class)
public class SafetyNoticeTest {
    /**
     * E-sign verification check. State 200 lets signing go ahead; state 202 sends the driver to
     * the page given in obj.
     */
    private static final String ESIGN = "/api/esign/verification/checkPersonalVerification.htm";
    /**
     * Signing endpoint; the test reads the SMS code from its code field.
     */
    private static final String SIGNED = "/api/user/cfmSaftRespLtrEleSignature.htm";
    private Backend backend;
    private Phone phone;
    private String login;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Kept as text rather than saved here, so a test can edit fields such as sign_state before
        // saving it through openLetter.
        login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply(ESIGN, "{\"state\":200,\"msg\":\"ok\"}");
        backend.reply(SIGNED, "{\"state\":200,\"msg\":\"ok\"}");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The user scrolls the page to its end. */
    private void readToTheBottom() throws Exception {
        Activity screen = phone.current();
        View web = screen.findViewById(R.id.progressWebView);
        // Gives the web view a loaded page's height, so the scroll view has 3000 pixels of content
        // to move through.
        web.getLayoutParams().height = 3000; // the loaded page
        web.requestLayout();
        // Lets the layout pass run before scrolling; without it the scroll has nowhere to go.
        phone.step("wait 100");
        ((ScrollView) screen.findViewById(R.id.scrollView)).scrollTo(0, 3000);
        // Lets the scroll be registered before the caller's next tap on btnConfirm.
        phone.step("wait 100");
    }

    /**
     * Saves the given login, then opens the letter directly with isNeedSignConfirm and isMustSign
     * true. Those extras put it on the signing path and make back a choice rather than a plain
     * exit.
     */
    private Activity openLetter(String user) throws Exception {
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), user);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SafetyResponsibilityNoticeActivity.class)
                .putExtra("title", "安全责任告知书").putExtra("load_url", "https://www.logistics-portal.example/newSafety/responsibilityNotice.htm?user_id=10001")
                .putExtra("isNoBack", false).putExtra("isNeedSignConfirm", true).putExtra("isMustSign", true));
        return phone.current();
    }

    @Test
    public void aDriverReadsTheLetterAndSignsItWithTheSmsCode() throws Exception {
        // the main page's to-do reply asks for the letter
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // State 1 in the to-do reply makes the main page open the letter by itself; the 1500 ms
        // wait below gives it time to do so.
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"type_safety_responsibility_state\":1}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), com.dorbelia.tma.tjyf.MainPageActivity.class));
        phone.step("wait 1500");
        Activity letter = phone.current();
        assertEquals(SafetyResponsibilityNoticeActivity.class, letter.getClass());
        readToTheBottom();
        phone.step("tap btnConfirm");
        // The phone number shown comes from the saved login reply.
        assertEquals("13800000001", ((TextView) letter.findViewById(R.id.signCodePhone)).getText().toString());
        phone.step("tap signGetCode");
        // Type "15" is sent with this code request.
        assertEquals("15", backend.requests("/api/user/message.htm").get(0).fields.get("type"));
        phone.step("type signCode 246810");
        phone.step("tap signCodeConfirm");
        assertEquals("246810", backend.requests(SIGNED).get(0).fields.get("code"));
        assertTrue(letter.isFinishing());
        // On a successful signing the letter finishes with result code 200.
        assertEquals(200, shadowOf(letter).getResultCode());
    }

    @Test
    public void theLetterOpensOnceWhileTheDriverWaitsForTheSmsCodeAndSigningEndsOnTheMainPage() throws Exception {
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"type_safety_responsibility_state\":1}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), com.dorbelia.tma.tjyf.MainPageActivity.class));
        phone.step("wait 1500");
        Activity letter = phone.current();
        readToTheBottom();
        phone.step("tap btnConfirm");
        phone.step("tap signGetCode");
        phone.step("wait 25000"); // the SMS takes a while: the main page's 20 s to-do tick passes
        // The letter must still be the current screen: the periodic to-do check must not open a
        // second copy while it is showing.
        assertEquals(letter, phone.current());
        // Switching the to-do state to 0 before signing means the main page reached afterwards no
        // longer sees the letter as due.
        backend.reply("/api/notice/getListHomepage.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"type_safety_responsibility_state\":0}}");
        phone.step("type signCode 246810");
        phone.step("tap signCodeConfirm");
        phone.step("wait 1500");
        assertEquals(com.dorbelia.tma.tjyf.MainPageActivity.class, phone.current().getClass());
    }

    @Test
    public void theLetterMustBeReadToTheEndFirst() throws Exception {
        openLetter(login);
        phone.step("tap btnConfirm");
        assertEquals("请下滑查看完整协议内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAHandwrittenSignatureTheDriverIsSentToDrawOne() throws Exception {
        // The replace depends on the saved login containing "sign_state":1 exactly; with 0 the
        // confirm dialog leads to the signature pad.
        openLetter(login.replace("\"sign_state\":1", "\"sign_state\":0"));
        readToTheBottom();
        phone.step("tap btnConfirm");
        phone.step("tap 确认");
        assertEquals(SignatureActivity.class, phone.current().getClass());
    }

    @Test
    public void anUnverifiedSignerIsSentToTheESignPageTheServerNames() throws Exception {
        // A 202 reply carries the verification page in obj and the signer's details in map; the
        // flow shows these and then opens that page as load_url.
        backend.reply(ESIGN, "{\"state\":202,\"msg\":\"未认证\",\"obj\":\"https://esign.example/verify?id=1\",\"map\":{\"real_name\":\"张三\",\"card\":\"110101199001011234\",\"sh_state\":\"1\"}}");
        openLetter(login);
        readToTheBottom();
        phone.step("tap btnConfirm");
        phone.step("type signCode 246810");
        phone.step("tap signCodeConfirm");
        phone.step("tap 签署方姓名：张三"); // the e-sign info is shown
        // Real time passes before btnConfirm is tapped again, shortly after the earlier btnConfirm
        // tap on this screen.
        Thread.sleep(1100);
        phone.step("tap btnConfirm"); // the dialog's confirm
        assertEquals(ESignH5Activity.class, phone.current().getClass());
        assertEquals("https://esign.example/verify?id=1", phone.current().getIntent().getStringExtra("load_url"));
        // No signing request is sent while verification is outstanding.
        assertTrue(backend.requests(SIGNED).isEmpty());
    }

    @Test
    public void leavingAMandatoryLetterOffersToLogOut() throws Exception {
        openLetter(login);
        phone.step("back");
        // Choosing to continue signing keeps the letter open.
        phone.step("tap 继续签署");
        assertTrue(phone.current() instanceof SafetyResponsibilityNoticeActivity);
    }

    /**
     * Opens the tip with two pages: safeTipUrl first, then safeHanDanTipUrl, which becomes the
     * second page, titled 安全责任告知书, after the first confirm.
     */
    private Activity openTip() throws Exception {
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), SafetyTipActivity.class)
                .putExtra("title", "货运安全提示").putExtra("safeTipUrl", "https://www.freight-platform.example/cargo/safety/tips.htm")
                .putExtra("safeHanDanTipUrl", "https://www.freight-platform.example/safety/responsibilityNotice.htm?dispatch_id=D1")
                .putExtra("isNoBack", false).putExtra("isSign", true).putExtra("dispatchId", "D1"));
        return phone.current();
    }

    @Test
    public void bothSafetyNoticesAreReadWaitedForAndConfirmed() throws Exception {
        backend.reply("/api/newDispatch/updateSafetyNoticeState.htm", "{\"state\":200,\"msg\":\"ok\"}");
        Activity tip = openTip();
        readToTheBottom();
        // 5000 ms outlasts the page's confirm countdown; confirming earlier only shows the
        // remaining seconds, as the last test checks.
        phone.step("wait 5000");
        phone.step("tap btnConfirm");
        assertEquals("安全责任告知书", ((TextView) tip.findViewById(R.id.toolbar_title)).getText().toString());
        readToTheBottom();
        phone.step("wait 5000");
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        Backend.Request sent = backend.requests("/api/newDispatch/updateSafetyNoticeState.htm").get(0);
        assertEquals("D1", sent.fields.get("dispatch_id"));
        // Both notice states go out as "2" together with dispatch_id in the first request, after
        // the second page is confirmed.
        assertEquals("2", sent.fields.get("freight_safety_notice"));
        assertEquals("2", sent.fields.get("handan_safety_responsibility_state"));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void theTipCannotBeConfirmedBeforeItsCountdownEnds() throws Exception {
        openTip();
        readToTheBottom();
        // No wait step after scrolling, so the countdown is still running when confirm is tapped.
        phone.step("tap btnConfirm");
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("秒后方可确认"));
    }
}
