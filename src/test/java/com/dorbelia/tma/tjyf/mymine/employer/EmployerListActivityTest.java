package com.dorbelia.tma.tjyf.mymine.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class EmployerListActivityTest extends MineScreenTest {

    /** My employers: a request waiting for me shows "待确认", and rejecting it sends state 2 for that employer. */
    @Test
    public void rejectsAnEmployer() throws Exception {
        backend.reply("/api/mydriver/getOwner.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":31,\"owner\":\"501\",\"driver_id\":\"10001\","
                + "\"real_name\":\"钱七\",\"phone\":\"13700000007\",\"state\":0,\"sign_state\":0,\"user_role_id\":2}]}}");
        backend.reply("/api/mydriver/updateCompanyDriver.htm", "{\"state\":200,\"msg\":\"已拒绝\"}");
        open(EmployerListActivity.class);
        assertTrue(seen("待确认"));

        phone.step("tap btnReject");
        assertEquals("31", sent("/api/mydriver/updateCompanyDriver.htm", "id"));
        assertEquals("2", sent("/api/mydriver/updateCompanyDriver.htm", "state"));
    }
}
