/*
 * Checks that the blacklist screen builds a driver row from the user blacklist reply, labelled
 * with the name and ID number, while the car blacklist reply is empty.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class BlackListActivityTest extends MineScreenTest {

    /** The blacklist from the Mine grid shows the blacklisted driver with his ID number. */
    @Test
    public void showsTheBlacklistedDriver() throws Exception {
        backend.reply("/api/blacklist/userCustomerBlacklist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":4,"
                + "\"real_name\":\"孙八\",\"id_card\":\"110101198808081234\",\"serial_number\":\"\"}]}}");
        // The car list gets an empty reply, so the only row the screen can show comes from the
        // driver reply above.
        backend.reply("/api/blacklist/carCustomerBlacklist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        open(BlackListActivity.class);
        assertTrue(seen("司机：孙八（110101198808081234)"));
    }
}
