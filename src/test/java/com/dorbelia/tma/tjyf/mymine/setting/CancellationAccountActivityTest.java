/*
 * toTheCheckStep walks from the Mine tab through settings to cancellation. On the way it checks
 * the two local refusals, no reason chosen and the notice not agreed, before the code field
 * appears. Each test then verifies one way. The face check sends app_face 2 and, on success,
 * clears the token and opens login. The SMS code sends app_face 1 with the code, and a 500 reply
 * that names a dispatch keeps the screen open and shows that serial.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameCheckActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CancellationAccountActivityTest extends MineScreenTest {

    private static final String LOGOUT = "/api/user/updateUserLogout.htm";

    /**
     * reason is the visible text of a reason option. The first btnNext tap is made with no reason
     * on purpose, so the order of taps matters.
     */
    private void toTheCheckStep(String reason) throws Exception {
        openMineTab();
        phone.step("tap btn_setting");
        phone.step("tap cancellationAccount");
        assertTrue(phone.current() instanceof CancellationAccountActivity);
        phone.step("tap btnNext");
        assertEquals("请选择注销原因", toast());
        phone.step("tap " + reason);
        phone.step("tap btnNext");
        assertEquals("请阅读并同意勾选账户注销须知", toast());
        phone.step("tap cancellation_agreement_btn");
        phone.step("tap btnNext");
        assertTrue(shown("code"));
    }

    /** Cancel the account by the face check: after a passed check the server is told and the login screen opens. */
    @Test
    public void cancelsByTheFaceCheck() throws Exception {
        String myPage = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/host/data/api/app/myPage.htm.json").toPath()), "UTF-8");
        // Adds /api/user/updateUserLogout as the first entry of the Mine page's obj array.
        // SettingRulesTest places the same path in authorityList before using this screen.
        backend.reply("/api/app/myPage.htm", myPage.replace("\"obj\":[", "\"obj\":[\"/api/user/updateUserLogout\","));
        backend.reply("/api/user/realPersonIntg/token/get.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"token\":\"face-token-1\"}}");
        backend.reply(LOGOUT, "{\"state\":200,\"msg\":\"注销成功\"}");
        toTheCheckStep("转行不做司机/车主了");
        phone.step("tap btnCancellationOcr");
        // The face route asks for two confirmations before the check screen opens.
        phone.step("tap 确定");
        phone.step("tap 确定");
        assertTrue(phone.current() instanceof RealNameCheckActivity);
        // Reports a passed face check, after which btnToAuth sends the logout request.
        phone.step("face success");
        phone.step("tap btnToAuth");
        phone.step("tap 我知道了");

        // app_face 2 marks the face route, and remarks carries the reason text chosen on the first
        // step.
        assertEquals("2", sent(LOGOUT, "app_face"));
        assertEquals("转行不做司机/车主了", sent(LOGOUT, "remarks"));
        // An empty token shows the saved login was cleared on success.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(phone.current() instanceof LoginActivity);
    }

    /** Cancel by SMS code with a dispatch still running: the server refuses and the screen names the dispatch. */
    @Test
    public void namesTheRunningDispatchThatBlocksIt() throws Exception {
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        // The refusal carries dispatch_serial_number in datas. The screen builds its notice from
        // it.
        backend.reply(LOGOUT, "{\"state\":500,\"msg\":\"存在未完成业务\",\"datas\":{\"dispatch_serial_number\":\"DD2025090\"}}");
        toTheCheckStep("需要解绑司机");
        phone.step("tap send");
        // type 16 is the SMS code kind this screen requests.
        assertEquals("16", sent("/api/user/message.htm", "type"));
        phone.step("type code 445566");
        phone.step("tap btnCancellationAccount");
        phone.step("tap 确定");
        // app_face 1 marks the SMS route, and the typed code is sent with it.
        assertEquals("1", sent(LOGOUT, "app_face"));
        assertEquals("445566", sent(LOGOUT, "code"));
        // The serial is shown after the 进行中的调度单 prefix and a space.
        assertTrue(seen("进行中的调度单 DD2025090"));
        assertTrue(phone.current() instanceof CancellationAccountActivity);
    }
}
