/*
 * Drives face real-name verification against scripted backend replies. Each test logs in from the
 * saved login reply and steps a simulated phone through taps and a scripted face result. It then
 * checks the screen text and the form fields the app posted to the attempts endpoint. The setup
 * scripts the token and attempts replies that every path needs, and single tests override the
 * attempts reply before starting. One helper taps through from the main page's Mine tab; the other
 * opens the check screen directly with a name and card number.
 */
package com.dorbelia.tma.tjyf.newmine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.tencent.could.huiyansdk.api.HuiYanAuthImp;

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

/** Face real-name verification from the Mine tab, and the face check before a sensitive action. */
@RunWith(RobolectricTestRunner.class)
public class RealNameFaceTest {
    /**
     * Attempts endpoint. The tests read the second request sent here (index 1) as the one carrying
     * the outcome fields, and a state other than 200 here stops the flow before the camera.
     */
    private static final String TIMES = "/api/user/liveDet/times/getOrUpd.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void logIn() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), new String(Files.readAllBytes(
                new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8));
        // The token handed out here is the value the success test expects back as dataToken.
        backend.reply("/api/user/realPersonIntg/token/get.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"token\":\"face-token-1\"}}");
        backend.reply(TIMES, "{\"state\":200,\"msg\":\"ok\"}");
    }

    @After
    public void stop() {
        // System properties outlive a test in the same JVM, so the scripted face result is cleared
        // here to keep it out of the next test.
        System.clearProperty("stub.face.result");
        backend.stop();
    }

    private String text(int id) {
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }

    /**
     * Leaves the phone on the result panel. The face argument, "success" or "fail", must be
     * scripted before btnToAuth and the camera consent are tapped.
     */
    private void verifyFromTheMineTab(String face) throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPageActivity.class));
        phone.step("tap 确定"); // the notification pre-prompt over the main page, answered as a user does
        phone.step("tap 我的");
        phone.step("tap btnToReal");
        assertEquals(RealNameAuthActivity.class, phone.current().getClass());
        assertFalse(phone.current().findViewById(R.id.btnRealState).isShown()); // the result panel waits for a result
        // The scripted result has to be in place before the tap below starts the check.
        phone.step("face " + face);
        phone.step("tap btnToAuth");
        phone.step("tap 确定"); // the camera consent
    }

    @Test
    public void aUserVerifiesTheirFaceFromTheMineTab() throws Exception {
        verifyFromTheMineTab("success");
        assertEquals("认证成功", text(R.id.realState));
        // Index 1 is the call made after the face result; index 0 was the one made before the
        // camera.
        Backend.Request outcome = backend.requests(TIMES).get(1);
        assertEquals("1", outcome.fields.get("if_suc"));
        assertEquals("face-token-1", outcome.fields.get("dataToken"));
        phone.step("tap 关闭");
        assertEquals(MainPageActivity.class, phone.current().getClass());
    }

    @Test
    public void aFailedFaceIsReportedAndCanBeRetried() throws Exception {
        verifyFromTheMineTab("fail");
        assertEquals("认证失败", text(R.id.realState));
        Backend.Request outcome = backend.requests(TIMES).get(1);
        // A failed face posts if_suc "0" together with its errorCode.
        assertEquals("0", outcome.fields.get("if_suc"));
        assertEquals("216", outcome.fields.get("errorCode"));
        assertEquals("重新认证", text(R.id.btnRealState));
    }

    @Test
    public void theAttemptLimitStopsTheCheckBeforeTheCamera() throws Exception {
        // State 201 from the attempts endpoint is the limit reply; the app must show the
        // ten-minute toast instead of opening the camera.
        backend.reply(TIMES, "{\"state\":201,\"msg\":\"limit\"}");
        // CHECKS is static and may already hold entries from earlier tests, so the size is
        // compared before and after rather than against zero.
        int checks = HuiYanAuthImp.CHECKS.size();
        verifyFromTheMineTab("success");
        assertEquals("实名已达上限，请10分钟后再重新尝试", ShadowToast.getTextOfLatestToast());
        assertEquals(checks, HuiYanAuthImp.CHECKS.size());
    }

    private void check(String face) throws Exception {
        // The flag starts false, so the success test's assertTrue can pass only if the check
        // itself writes true.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isFaceRecognition", false);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), RealNameCheckActivity.class)
                .putExtra("real_name", "张三").putExtra("card", "110101199001011234"));
        phone.step("face " + face);
        phone.step("tap btnToAuth");
        phone.step("tap 确定");
    }

    @Test
    public void theFaceCheckBeforeASensitiveActionMarksSuccess() throws Exception {
        check("success");
        phone.step("tap 我知道了");
        assertTrue((boolean) SPUtils.get(RuntimeEnvironment.getApplication(), "isFaceRecognition", false));
    }

    @Test
    public void aFailedFaceCheckLeavesTheMarkUnset() throws Exception {
        check("fail");
        // A failed check keeps the user on the check screen instead of closing it.
        assertTrue(phone.current() instanceof RealNameCheckActivity);
        assertEquals(false, SPUtils.get(RuntimeEnvironment.getApplication(), "isFaceRecognition", false));
    }
}
