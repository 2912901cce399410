/*
 * Opens change-phone from settings, where the current number from the saved login is shown. An
 * empty new number is refused locally. Then the check on the new number, an SMS of type 11 and the
 * update are sent in turn. The update carries the old number as phone and the new one as newPhone.
 * Back in settings, getLoginUser is fetched once and its phone replaces the saved one.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChangePhoneActivityTest extends MineScreenTest {

    /** Change the bound phone from the settings: an SMS code to the new number, then the change; back in the settings the app logs in again. */
    @Test
    public void changesTheBoundPhone() throws Exception {
        backend.reply("/api/user/getIfPhone.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/user/message.htm", "{\"state\":200,\"msg\":\"验证码已发送\"}");
        backend.reply("/api/user/updatePhone.htm", "{\"state\":200,\"msg\":\"修改成功\"}");
        String login = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // getLoginUser answers with the login body, with only the phone swapped to the new number.
        // The saved phone at the end then proves this refresh ran.
        backend.reply("/api/user/getLoginUser.htm", login.replace("\"phone\":\"13800000001\"", "\"phone\":\"13900000009\""));
        open(SettingActivity.class);
        phone.step("tap changePhone");
        assertTrue(phone.current() instanceof ChangePhoneActivity);
        assertEquals("13800000001", text("phone"));

        phone.step("tap send");
        // With the new number empty, the send is refused before any request.
        assertEquals("请输入新手机号", toast());
        phone.step("type newPhone 13900000009");
        // Lets more than a second pass so the second send tap is not ignored as a repeat.
        Thread.sleep(1100);
        phone.step("tap send");
        assertEquals("13900000009", sent("/api/user/getIfPhone.htm", "phone"));
        // The code goes out only after getIfPhone succeeds, with type 11.
        assertEquals("11", sent("/api/user/message.htm", "type"));
        assertEquals("验证码已发送", toast());

        phone.step("type code 112233");
        phone.step("tap btnModify");
        // phone is still the old number here; the new one travels as newPhone.
        assertEquals("13800000001", sent("/api/user/updatePhone.htm", "phone"));
        assertEquals("13900000009", sent("/api/user/updatePhone.htm", "newPhone"));
        assertEquals("112233", sent("/api/user/updatePhone.htm", "code"));
        assertTrue(phone.current() instanceof SettingActivity);
        // Exactly one login refresh happens after returning to settings.
        assertEquals(1, backend.requests("/api/user/getLoginUser.htm").size());
        assertEquals("13900000009", SPUtils.get(RuntimeEnvironment.getApplication(), "phone", ""));
    }
}
