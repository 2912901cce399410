/*
 * Walks from the Mine tab to the driver form and through a role change to car owner. The stub
 * login and my-page JSON files are rewritten so that the user reads as uncertified. The test
 * checks the role id sent, the server's toast, and that the main page lies under the form when
 * back is pressed.
 */
package com.dorbelia.tma.tjyf.mymine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class RoleChangeActivityTest extends MineScreenTest {

    /** 我的 → 个人信息 → 更换角色: picking car owner changes the role, restarts the main page and opens the owner's form over it, which the back key returns to. */
    @Test
    public void changesToCarOwnerAndKeepsTheMainPage() throws Exception {
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        String myPage = new String(Files.readAllBytes(new File("stubs/host/data/api/app/myPage.htm.json").toPath()), "UTF-8");
        // This driver block is swapped for null, and sh_state 1 for 4; if the stub text differs,
        // replace() changes nothing and the user is not made uncertified.
        String noDriver = "\"driver\":{\"user_id\":\"10001\",\"state\":1}";
        // not yet certified: the form offers the role change
        backend.reply("/api/app/myPage.htm", myPage.replace(noDriver, "\"driver\":null").replace("\"sh_state\":1", "\"sh_state\":4"));
        String unverified = login.replace(noDriver, "\"driver\":null").replace("\"sh_state\":1", "\"sh_state\":4");
        backend.reply("/api/user/getUser.htm", unverified);
        // The update reply is the same uncertified user with role id 2 and the success message in
        // place of the login one.
        backend.reply("/api/user/updateUserRoleId.htm", unverified.replace("\"user_role_id\":1", "\"user_role_id\":2").replace("登录成功", "更换成功"));
        openMineTab();
        phone.step("tap person");
        assertTrue(phone.current() instanceof DriverCertificationNewActivity);

        phone.step("tap changeRole");
        phone.step("tap btnUpgradeRole");
        assertEquals("请选择您要更换的角色", toast());
        phone.step("tap roleCarOwner");
        phone.step("tap btnUpgradeRole");
        phone.step("tap 确认");
        assertEquals("2", sent("/api/user/updateUserRoleId.htm", "user_role_id"));
        assertEquals("更换成功", toast());
        assertTrue(phone.current() instanceof DriverCertificationNewActivity);

        phone.step("back");
        assertTrue(phone.current() instanceof MainPageActivity);
    }
}
