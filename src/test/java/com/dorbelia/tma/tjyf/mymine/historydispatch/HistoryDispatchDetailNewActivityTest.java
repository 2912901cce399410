/*
 * Tests for the detail of an archived waybill, built on MineScreenTest, which supplies the
 * backend, the phone and the open, text, sent and seen helpers. The first test goes from the
 * history list to the detail and then to its operation record. The second opens the detail
 * directly by serial number with a reply that has fewer fields.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class HistoryDispatchDetailNewActivityTest extends MineScreenTest {

    /** An archived waybill from the history list: its detail shows the load and the last step, and its operation record lists the steps done. */
    @Test
    public void showsTheDetailAndItsOperationRecord() throws Exception {
        // A single history row; tapping its header opens the detail, which asks for the waybill by
        // its dispatch_serial_number, not by dispatch_id.
        backend.reply("/api/file/adminListDispatch.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"dispatch_id\":\"71\","
                + "\"dispatch_serial_number\":\"YD2025071\",\"dispatch_state\":3,\"if_difference\":2,\"shipper_company_name\":\"远山物流\","
                + "\"dgList\":[{\"start_total_address\":\"河北唐山港A\",\"end_total_address\":\"天津港B\"}]}]}}");
        backend.reply("/api/file/getFileDispatchInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"dispatch_id\":\"71\",\"dispatch_serial_number\":\"YD2025071\","
                + "\"dispatch_state\":3,\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"plate\":\"冀B12345\",\"goods_name\":\"煤\","
                + "\"dispatch_weight\":30,\"loading_weight\":29.5,\"thirdparty_pay_state\":2,\"msg_fee\":\"0\",\"shipper_company_name\":\"远山物流\"}}");
        // Three operation steps; the last has state 0 and no operator, name or remark.
        backend.reply("/api/file/getFileDispatchRecord.htm", "{\"state\":200,\"msg\":\"\",\"datas\":["
                + "{\"operator_type\":0,\"state\":1,\"operator_name\":\"王调度\",\"operator_time\":\"2025-07-01 08:00\",\"remark\":\"\"},"
                + "{\"operator_type\":4,\"state\":1,\"operator_name\":\"李四\",\"operator_time\":\"2025-07-01 10:00\",\"remark\":\"装车29.5吨\"},"
                + "{\"operator_type\":6,\"state\":0}]}");
        open(HistoryDispatchListActivity.class);
        phone.step("tap item_dispatch_header_root");
        assertTrue(phone.current() instanceof HistoryDispatchDetailNewActivity);
        // The detail sends the serial number as "serial_number". The next asserts expect
        // dispatch_state 3 shown as 已送达, and loading_weight 29.5 shown with the unit 吨.
        assertEquals("YD2025071", sent("/api/file/getFileDispatchInfo.htm", "serial_number"));
        assertEquals("YD2025071", text("numberId"));
        assertEquals("已送达", text("state"));
        assertEquals("李四(13900000002)", text("driver"));
        assertEquals("29.5吨", text("actual_tonnage"));
        assertEquals("等待司机送达到卸货地", text("operateTitle"));
        assertEquals("装车29.5吨", text("operateRecordLatest"));

        phone.step("tap operateRecordDetail");
        assertTrue(phone.current() instanceof HistoryOperateRecordActivity);
        // Two record requests: one from the detail, which shows the latest step, and one from the
        // record screen it opens.
        assertEquals(2, backend.requests("/api/file/getFileDispatchRecord.htm").size());
        assertEquals("YD2025071", sent("/api/file/getFileDispatchRecord.htm", "serial_number"));
        assertTrue(seen("装车"));
        assertTrue(seen("操作人:李四"));
    }

    /** A waybill whose reply names no pay state and no message fee: its driver and plate still show. */
    @Test
    public void showsTheDriverWhenNoMessageFeeIsGiven() throws Exception {
        // No thirdparty_pay_state or msg_fee keys, unlike the first test's reply.
        backend.reply("/api/file/getFileDispatchInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"dispatch_id\":\"72\",\"dispatch_serial_number\":\"YD2025072\","
                + "\"dispatch_state\":3,\"driver_name\":\"李四\",\"driver_phone\":\"13900000002\",\"plate\":\"冀B12345\"}}");
        // The serial number is passed as the "serial_number" extra, the same field the detail
        // sends to the backend.
        open(HistoryDispatchDetailNewActivity.class, "serial_number", "YD2025072");
        assertEquals("李四(13900000002)", text("driver"));
        assertEquals("冀B12345", text("plate"));
    }
}
