package com.dorbelia.tma.tjyf.mymine.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On the phone's screen size: the server's types are the form's only type choice. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComplainDetailActivityTest extends MineScreenTest {

    /** "I want to complain" opens the complaint form with the server's types; it is not sent until a type is chosen. */
    @Test
    public void newComplaintNeedsAType() throws Exception {
        // An empty list is enough: this test only needs the button that opens the form.
        backend.reply("/api/complaint/getComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/complaint/getComplaintContent.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"complaint_content_id\":1,\"complaint_content\":\"运费结算\"}]}");
        open(ComplainActivity.class);
        phone.step("tap btnComplain");
        // btnComplain opens a choice; this entry is matched by its exact text, brackets included.
        phone.step("tap 我要投诉(运输、结算等问题)");
        assertTrue(phone.current() instanceof ComplainDetailActivity);

        phone.step("tap btnConfirm");
        assertEquals("请选择反馈问题类型", toast());
        // Besides the toast, no request may be made while no type is chosen.
        assertTrue(backend.requests("/api/complaint/addComplaint.htm").isEmpty());
    }

    /** A type ticked in the server's list is the one sent; 运输问题 also needs the waybill, driver and plate. */
    @Test
    public void sendsTheTypeTickedInTheList() throws Exception {
        backend.reply("/api/complaint/getComplaint.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/complaint/getComplaintContent.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"complaint_content_id\":3,\"complaint_content\":\"运输问题\"}]}");
        backend.reply("/api/complaint/addComplaint.htm", "{\"state\":200,\"msg\":\"提交成功\"}");
        open(ComplainActivity.class);
        phone.step("tap btnComplain");
        phone.step("tap 我要投诉(运输、结算等问题)");
        // 未选 is the unticked box of the only type offered, 运输问题.
        phone.step("tap 未选");
        phone.step("type describe 装货后司机绕行两百公里未按约定路线行驶导致延误");
        phone.step("type dispatchNum YD2025071");
        phone.step("type driverName 李四");
        // The plate field opens the plate picker; the same taps as in the picker's own test give
        // 冀B12345.
        phone.step("tap plate");
        phone.step("tap plate_head");
        phone.step("tap 冀");
        phone.step("tap plate_body");
        phone.step("tap plate_body");
        for (String key : new String[]{"B", "1", "2", "3", "4", "5"}) phone.step("tap " + key);
        phone.step("tap plate_commit");
        phone.step("tap btnConfirm");
        // btnConfirm is followed by a dialog whose 确定 is tapped before the request is checked.
        phone.step("tap 确定");

        String path = "/api/complaint/addComplaint.htm";
        // Both the id and the text of the ticked type are sent, as the server listed them.
        assertEquals("3", sent(path, "complaint_content_id"));
        assertEquals("运输问题", sent(path, "complaint_content"));
        assertEquals("YD2025071", sent(path, "dispatch_serial_number"));
        assertEquals("冀B12345", sent(path, "plate"));
    }
}
