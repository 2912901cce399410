/*
 * Typing an ID number on driver certification sends checkCard. A 204 reply that names another
 * account shows btnCardPhone, which opens the face-based phone change. There the SMS code of type
 * 24 goes to the logged-in phone, and a face check and a confirm follow. The confirm sends
 * loginCheckMessage with the code and checkPhone with the old account's user_id and my phone as
 * newPhone. The face token request uses the real_name from the checkCard reply. The final
 * acknowledgement clears the token and opens login.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChangePhoneByFaceActivityTest extends MineScreenTest {

    /** The ID number typed on the certification form belongs to an old account: its phone is replaced by mine after an SMS code and the face check, then I log in again. */
    @Test
    public void movesTheOldAccountToMyPhone() throws Exception {
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // getUser answers with the saved login body, with its 登录成功 message emptied.
        backend.reply("/api/user/getUser.htm", login.replace("登录成功", ""));
        // State 204 is the already-registered case. Its user_id and real_name are carried into the
        // later requests.
        backend.reply("/api/entication/checkCard.htm", "{\"state\":204,\"msg\":\"身份证已注册\",\"datas\":{\"user_id\":\"30003\",\"user_role_id\":1,"
                + "\"real_phone\":\"13700000007\",\"real_name\":\"赵六\",\"card\":\"110101198503151235\"}}");
        backend.reply("/api/user/realPersonIntg/token/get.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"token\":\"face-token-2\"}}");
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/user/loginCheckMessage.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/entication/checkPhone.htm", "{\"state\":200,\"msg\":\"\"}");
        openMineTab();
        phone.step("tap person");
        assertTrue(phone.current() instanceof DriverCertificationNewActivity);
        phone.step("type driver_cardNumber 110101198503151235");
        // Typing the full number alone triggers the check; no button is tapped.
        assertEquals("110101198503151235", sent("/api/entication/checkCard.htm", "card"));
        assertTrue(shown("btnCardPhone"));

        phone.step("tap btnCardPhone");
        assertTrue(phone.current() instanceof ChangePhoneByFaceActivity);
        phone.step("tap send");
        // The code goes to the logged-in number, not to real_phone from the checkCard reply.
        assertEquals("13800000001", sent("/api/user/message.htm", "phone"));
        assertEquals("24", sent("/api/user/message.htm", "type"));
        phone.step("type code 778899");
        // The face result is reported before btnFact, so the confirm can proceed.
        phone.step("face success");
        phone.step("tap btnFact");
        phone.step("tap 确定");
        assertEquals("778899", sent("/api/user/loginCheckMessage.htm", "code"));
        // The old account's id from the 204 reply picks the account whose phone is moved.
        assertEquals("30003", sent("/api/entication/checkPhone.htm", "user_id"));
        assertEquals("13800000001", sent("/api/entication/checkPhone.htm", "newPhone"));
        // The face token is requested under the real_name taken from the checkCard reply.
        assertEquals("赵六", sent("/api/user/realPersonIntg/token/get.htm", "name"));

        phone.step("tap 我知道了");
        // An empty token shows the saved login was cleared before the login screen opened.
        assertEquals("", SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
