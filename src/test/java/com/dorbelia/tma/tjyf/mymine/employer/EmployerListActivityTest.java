/*
 * Checks the employer request list. A pending row with state 0 shows as awaiting confirmation, and
 * rejecting sends state 2 at once. Accepting first opens the agreement page, and only its confirm
 * sends state 1.
 */
package com.dorbelia.tma.tjyf.mymine.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class EmployerListActivityTest extends MineScreenTest {

    /** My employers: a request waiting for me shows "待确认", and rejecting it sends state 2 for that employer. */
    @Test
    public void rejectsAnEmployer() throws Exception {
        // A single pending row, so the reject button tapped next can belong only to request 31.
        backend.reply("/api/mydriver/getOwner.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":31,\"owner\":\"501\",\"driver_id\":\"10001\","
                + "\"real_name\":\"钱七\",\"phone\":\"13700000007\",\"state\":0,\"sign_state\":0,\"user_role_id\":2}]}}");
        backend.reply("/api/mydriver/updateCompanyDriver.htm", "{\"state\":200,\"msg\":\"已拒绝\"}");
        open(EmployerListActivity.class);
        assertTrue(seen("待确认"));

        phone.step("tap btnReject");
        assertEquals("31", sent("/api/mydriver/updateCompanyDriver.htm", "id"));
        assertEquals("2", sent("/api/mydriver/updateCompanyDriver.htm", "state"));
    }

    /** Accepting goes through the employment agreement: only its confirm sends state 1; a bound employer's detail offers neither accept nor reject. */
    @Test
    public void acceptsAfterTheAgreement() throws Exception {
        // Two rows: pending request 31, and employer 32 with state 1 and sign state 3 for the
        // detail check.
        backend.reply("/api/mydriver/getOwner.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[{\"id\":31,\"owner\":\"501\",\"driver_id\":\"10001\","
                + "\"real_name\":\"钱七\",\"state\":0,\"sign_state\":0,\"user_role_id\":2},{\"id\":32,\"real_name\":\"孙八\",\"state\":1,\"sign_state\":3,\"user_role_id\":3}]}}");
        backend.reply("/api/mydriver/updateCompanyDriver.htm", "{\"state\":200,\"msg\":\"已同意\"}");
        open(EmployerListActivity.class);
        phone.step("tap btnReceipt");
        phone.step("tap 同意");
        assertTrue(phone.current() instanceof EmployeeWebViewActivity);
        // Nothing is sent when the agreement opens; the update waits for its confirm.
        assertTrue(backend.requests("/api/mydriver/updateCompanyDriver.htm").isEmpty());

        phone.step("tap btnConfirm");
        assertEquals("31", sent("/api/mydriver/updateCompanyDriver.htm", "id"));
        assertEquals("1", sent("/api/mydriver/updateCompanyDriver.htm", "state"));

        phone.step("tap employee_root");
        assertTrue(phone.current() instanceof EmployDetailActivity);
        // The detail is expected without btnConfirm, matching the rule that a bound employer
        // offers neither accept nor reject.
        assertFalse(shown("btnConfirm"));
    }
}
