/*
 * Drives the switch-business flow from the settings screen against replies set on the backend. The
 * role list decides which role is offered. Choosing that role sends its id and saves the token
 * from a login-shaped reply, and then the main page opens.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SwitchBusinessActivityTest extends MineScreenTest {

    /** Switch business from the settings: the company role I am registered in but not logged in as is offered, and picking it logs in as that role. */
    @Test
    public void switchesToTheCompanyRole() throws Exception {
        // Role 1 is the one logged in (if_login 2) and role 8 is not registered (if_register 1).
        // That leaves role 5, registered but not logged in, as the only role the assertions below
        // expect to see listed.
        backend.reply("/api/user/queryAllRoleInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":["
                + "{\"user_role_id\":1,\"if_login\":2,\"if_register\":2,\"company_name\":\"个人司机\"},"
                + "{\"user_role_id\":5,\"if_login\":1,\"if_register\":2,\"company_name\":\"远山物流\"},"
                + "{\"user_role_id\":8,\"if_login\":1,\"if_register\":1,\"company_name\":\"船代\"}]}");
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // The sample login reply is reused as the role-choice answer, with its role id and token
        // rewritten. The later token check can then tell the new login from the old one.
        backend.reply("/api/user/chooseUserRole.htm", login.replace("\"user_role_id\":1", "\"user_role_id\":5").replace("sample-token-0001", "sample-token-0005"));
        open(SettingActivity.class);
        phone.step("tap btnSwitchBusiness");
        assertTrue(phone.current() instanceof SwitchBusinessActivity);
        assertTrue(seen("远山物流"));
        assertTrue(!seen("个人司机") && !seen("船代"));

        phone.step("tap btnSwitchRole");
        assertEquals("5", sent("/api/user/chooseUserRole.htm", "user_role_id"));
        assertEquals("sample-token-0005", SPUtils.get(RuntimeEnvironment.getApplication(), "token", ""));
        assertTrue(phone.current() instanceof MainPageActivity);
    }
}
