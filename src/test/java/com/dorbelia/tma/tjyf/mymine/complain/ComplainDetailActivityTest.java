package com.dorbelia.tma.tjyf.mymine.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ComplainDetailActivityTest extends MineScreenTest {

    /** "I want to complain" opens the complaint form with the server's types; it is not sent until a type is chosen. */
    @Test
    public void newComplaintNeedsAType() throws Exception {
        backend.reply("/api/complaint/getComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/complaint/getComplaintContent.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"complaint_content_id\":1,\"complaint_content\":\"运费结算\"}]}");
        open(ComplainActivity.class);
        phone.step("tap btnComplain");
        phone.step("tap 我要投诉(运输、结算等问题)");
        assertTrue(phone.current() instanceof ComplainDetailActivity);

        phone.step("tap btnConfirm");
        assertEquals("请选择反馈问题类型", toast());
        assertTrue(backend.requests("/api/complaint/addComplaint.htm").isEmpty());
    }
}
