package com.dorbelia.tma.tjyf.mymine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class DriverCertificationNewActivityTest extends MineScreenTest {

    /**
     * The expiry warning sits in map, beside datas, not inside it.
     */
    private static final String USER = "{\"state\":200,\"msg\":\"\",\"datas\":{\"token\":\"sample-token-0001\",\"user_id\":\"10001\","
            + "\"phone\":\"13800000001\",\"real_name\":\"张三\",\"card\":\"110101199001011234\",\"user_role_id\":3,\"sh_state\":4,"
            + "\"driver\":{\"user_id\":\"10001\",\"state\":5}},\"map\":{\"user_card_warning\":\"即将过期\"}}";

    /** A driver opens the form from the Mine tab: it loads the user, shows the ID card's expiry warning, and refuses to submit without the ID photos. */
    @Test
    public void loadsTheUserAndAsksForTheIdPhotos() throws Exception {
        backend.reply("/api/user/getUser.htm", USER);
        open(DriverCertificationNewActivity.class);

        assertEquals("sample-token-0001", sent("/api/user/getUser.htm", "token"));
        // The form wraps the warning in brackets: 即将过期 shows as (即将过期).
        assertEquals("(即将过期)", text("cardValidTip"));

        phone.step("tap btnConfirm");
        // Only the prefix is fixed, so the check holds whatever follows 请上传身份证; toast() is also
        // the failure message.
        assertTrue(toast(), toast().startsWith("请上传身份证"));
    }
}
