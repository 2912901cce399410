package com.dorbelia.tma.tjyf.mymine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class CompanyCertificationNewActivityTest extends MineScreenTest {

    /**
     * vcompany is null, so only the registrant, taken from real_name, is checked to be filled in.
     */
    private static final String COMPANY = "{\"state\":200,\"msg\":\"\",\"datas\":{\"token\":\"sample-token-0001\",\"user_id\":\"10005\",\"user_name\":\"13800000005\","
            + "\"phone\":\"13800000005\",\"real_name\":\"王五\",\"card\":\"110101199001011234\",\"user_role_id\":5,\"sh_state\":4,\"vcompany\":null}}";

    /** A logistics company opens its form as the Mine tab does: it loads the user, fills the registrant and refuses to submit without the business licence. */
    @Test
    public void loadsTheCompanyAndAsksForTheLicence() throws Exception {
        backend.reply("/api/user/getUser.htm", COMPANY);
        open(CompanyCertificationNewActivity.class, "isLogisticsCompany", true);

        // The reply carries the same token, so this check cannot tell the session's token from the
        // reply's.
        assertEquals("sample-token-0001", sent("/api/user/getUser.htm", "token"));
        assertEquals("王五", text("register_name"));
        assertFalse(shown("btnCardLogin")); // the "card already registered" panel shows only when the server says so

        phone.step("tap 确定"); // agrees to the collection of the licence and ID, as the form asks first
        phone.step("tap btnConfirm");
        assertEquals("请上传营业执照", toast());
        // The licence check stops the request: nothing reaches logistics.htm.
        assertTrue(backend.requests("/api/entication/logistics.htm").isEmpty());
    }
}
