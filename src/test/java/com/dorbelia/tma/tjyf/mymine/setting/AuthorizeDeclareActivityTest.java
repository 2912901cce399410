/*
 * Saves a login whose map carries declaration text and sets isAuthorityDeclare to false, then
 * opens driver certification. The first card tap passes through the declaration screen. Agreeing
 * stores the flag as true and opens the photo screen, so the later back-card tap goes straight to
 * the photo.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.utils.SPUtils;
import com.dorbelia.tma.tjyf.TakePhotoOcrActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.MineScreenTest;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AuthorizeDeclareActivityTest extends MineScreenTest {

    /** A new driver who has not agreed yet sees the declaration before the ID photo; agreeing goes on to the photo, and is not asked again. */
    @Test
    public void asksOnceBeforeTheIdPhoto() throws Exception {
        // Reads the saved login reply file as UTF-8 so it can be edited and reused for both the
        // session and getUser.
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8");
        // Inserts app_authorize_declare as the first key of every "map":{ object. The content
        // shown later comes from this text.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login.replace("\"map\":{", "\"map\":{\"app_authorize_declare\":\"授权平台核验您的身份信息\","));
        // Forces the not-yet-agreed state whatever an earlier test left in the preferences.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isAuthorityDeclare", false);
        // getUser answers with the same login body, with its 登录成功 message emptied.
        backend.reply("/api/user/getUser.htm", login.replace("登录成功", ""));
        open(DriverCertificationNewActivity.class);

        phone.step("tap cardFrontSuper");
        assertTrue(phone.current() instanceof AuthorizeDeclareActivity);
        assertEquals("授权平台核验您的身份信息", text("content"));
        phone.step("tap btnAgree");
        // Compares against a boxed true, so the stored value must be a Boolean, not a string.
        assertEquals(true, SPUtils.get(RuntimeEnvironment.getApplication(), "isAuthorityDeclare", false));
        assertTrue(phone.current() instanceof TakePhotoOcrActivity);

        phone.step("back");
        // Lets more than a second pass before the next card tap, the same wait the suite uses
        // where a button ignores a tap within a second.
        Thread.sleep(1100);
        phone.step("tap cardBackSuper");
        // With the flag now true, the back-card tap skips the declaration.
        assertTrue(phone.current() instanceof TakePhotoOcrActivity);
    }
}
