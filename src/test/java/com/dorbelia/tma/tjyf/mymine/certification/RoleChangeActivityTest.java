package com.dorbelia.tma.tjyf.mymine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class RoleChangeActivityTest extends MineScreenTest {

    /** "Change role" on the certification form: picking car owner and confirming changes the role and opens the owner's form. */
    @Test
    public void changesToCarOwner() throws Exception {
        String login = new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        String owner = login.replace("\"user_role_id\":1", "\"user_role_id\":2");
        backend.reply("/api/user/updateUserRoleId.htm", owner.replace("登录成功", "更换成功"));
        backend.reply("/api/user/getUser.htm", owner.replace("登录成功", ""));
        open(RoleChangeActivity.class);

        phone.step("tap btnUpgradeRole");
        assertEquals("请选择您要更换的角色", toast());

        phone.step("tap roleCarOwner");
        phone.step("tap btnUpgradeRole");
        phone.step("tap 确认");
        assertEquals("2", sent("/api/user/updateUserRoleId.htm", "user_role_id"));
        assertEquals("更换成功", toast());
        assertTrue(phone.current() instanceof DriverCertificationNewActivity);
    }
}
