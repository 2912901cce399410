/*
 * Covers the complaint list, its detail screen and cancelling. The list reply feeds one row,
 * tapping it requests the detail by that row's id, and cancelling sends the same id after the
 * dialog's confirm, then returns to the list.
 */
package com.dorbelia.tma.tjyf.mymine.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ComplainActivityTest extends MineScreenTest {

    /** Complaints from the Mine grid: the list shows my complaint, tapping it loads its detail, and a complaint not yet handled can be cancelled. */
    @Test
    public void listsOpensAndCancelsAComplaint() throws Exception {
        backend.reply("/api/complaint/getComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":12,"
                + "\"complaint_content\":\"装车等待超过6小时\",\"add_time\":\"2026-12-02 08:00\",\"status\":0}]}}");
        // The detail reply is a list holding one complaint, with status 0 as in the list row.
        backend.reply("/api/complaint/getIdComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":12,\"complaint_content\":\"装车等待超过6小时\",\"status\":0}]}");
        backend.reply("/api/complaint/cancelFeedback.htm", "{\"state\":200,\"msg\":\"已取消\"}");
        open(ComplainActivity.class);
        assertTrue(seen("装车等待超过6小时"));

        phone.step("tap complainRoot");
        assertTrue(phone.current() instanceof ComplainShowActivity);
        assertEquals("12", sent("/api/complaint/getIdComplaint.htm", "id"));
        assertTrue(seen("您的投诉已成功提交"));
        // With status 0 the satisfaction button stays hidden, while the cancel button tapped next
        // is there.
        assertFalse(shown("btnSatisfied"));

        phone.step("tap btnCancelCompain");
        phone.step("tap 确认");
        assertEquals("12", sent("/api/complaint/cancelFeedback.htm", "id"));
        assertTrue(phone.current() instanceof ComplainActivity);
    }
}
