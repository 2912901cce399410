package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class RoleUpgradeActivityTest extends MineScreenTest {

    /** Upgrade role from the Mine tab: nothing is sent before a role is picked; a refused upgrade shows the server's message. */
    @Test
    public void upgradesToTheChosenRole() throws Exception {
        backend.reply("/api/user/updateUserRoleId.htm", "{\"state\":500,\"msg\":\"请先完成实名认证\"}");
        open(RoleUpgradeActivity.class, "is_upgrade_identity", 0);
        phone.step("tap btnUpgradeRole");
        assertEquals("请选择您要升级的角色", toast());

        phone.step("tap roleCompany");
        phone.step("tap btnUpgradeRole");
        phone.step("tap 确认");
        assertEquals("5", sent("/api/user/updateUserRoleId.htm", "user_role_id"));
        assertEquals("请先完成实名认证", toast());
        assertTrue(phone.current() instanceof RoleUpgradeActivity);
    }
}
