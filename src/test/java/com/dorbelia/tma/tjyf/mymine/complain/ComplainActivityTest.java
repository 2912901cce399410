package com.dorbelia.tma.tjyf.mymine.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ComplainActivityTest extends MineScreenTest {

    /** Complaints from the Mine grid: the list shows my complaint, and tapping it loads its detail. */
    @Test
    public void listsAndOpensAComplaint() throws Exception {
        backend.reply("/api/complaint/getComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":12,"
                + "\"complaint_content\":\"装车等待超过6小时\",\"add_time\":\"2026-12-02 08:00\",\"status\":1}]}}");
        backend.reply("/api/complaint/getIdComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"id\":12,\"complaint_content\":\"装车等待超过6小时\",\"status\":1}}");
        open(ComplainActivity.class);
        assertTrue(seen("装车等待超过6小时"));

        phone.step("tap complainRoot");
        assertTrue(phone.current() instanceof ComplainShowActivity);
        assertEquals("12", sent("/api/complaint/getIdComplaint.htm", "id"));
    }
}
