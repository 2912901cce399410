package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class RoleUpgradeActivityTest extends MineScreenTest {

    /** Upgrade role from a guest's Mine tab (only the upgrade button, no profile or grid): nothing is sent before a role is picked; a refused upgrade shows the server's message. */
    @Test
    public void upgradesToTheChosenRole() throws Exception {
        String myPage = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/host/data/api/app/myPage.htm.json").toPath()), "UTF-8");
        // Role 12 makes a guest. String.replace hits every match, so the stub must hold
        // "user_role_id":1 followed by no further digit.
        backend.reply("/api/app/myPage.htm", myPage.replace("\"user_role_id\":1", "\"user_role_id\":12"));
        backend.reply("/api/user/updateUserRoleId.htm", "{\"state\":500,\"msg\":\"请先完成实名认证\"}");
        openMineTab();
        assertFalse(shown("recycle_common"));
        assertFalse(shown("person"));
        phone.step("tap btnUpgradeRole");
        assertTrue(phone.current() instanceof RoleUpgradeActivity);
        phone.step("tap btnUpgradeRole");
        // With no role picked, the upgrade is refused on the phone.
        assertEquals("请选择您要升级的角色", toast());

        phone.step("tap roleCompany");
        phone.step("tap btnUpgradeRole");
        phone.step("tap 确认");
        // roleCompany sends role 5.
        assertEquals("5", sent("/api/user/updateUserRoleId.htm", "user_role_id"));
        assertEquals("请先完成实名认证", toast());
        // A refused upgrade keeps the screen open.
        assertTrue(phone.current() instanceof RoleUpgradeActivity);
    }
}
