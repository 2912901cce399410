package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ChangePasswordActivityTest extends MineScreenTest {

    /** Change password from the settings: mismatched passwords are refused on the phone; a wrong SMS code comes back as the server's message. */
    @Test
    public void checksThePasswordsAndShowsTheServersRefusal() throws Exception {
        backend.reply("/api/user/updatePassword.htm", "{\"state\":500,\"msg\":\"验证码错误\"}");
        // isLogin true is the path from inside the app.
        open(ChangePasswordActivity.class, "isLogin", true);
        assertFalse(shown("noCodeBtnFace")); // the face fallback is for a user who can't log in
        phone.step("type tv_phone_cpAc 13800000001");
        phone.step("type et_code_cpAc 123456");
        phone.step("type cet_newpsw_cpAc Abcd1234");
        phone.step("type cet_renewpsw_cpAc Abcd12345");
        phone.step("tap tv_reset_cpAc");
        assertEquals("两次输入密码不一致，请重新输入", toast());
        // The mismatch is caught on the phone, before any request.
        assertTrue(backend.requests("/api/user/updatePassword.htm").isEmpty());

        phone.step("type cet_renewpsw_cpAc Abcd1234");
        Thread.sleep(1100); // the reset button ignores a second tap within a second
        phone.step("tap tv_reset_cpAc");
        // The server's refusal comes after the typed code and password were sent unchanged, and
        // its msg is shown as the toast.
        assertEquals("123456", sent("/api/user/updatePassword.htm", "code"));
        assertEquals("Abcd1234", sent("/api/user/updatePassword.htm", "password"));
        assertEquals("验证码错误", toast());
    }
}
