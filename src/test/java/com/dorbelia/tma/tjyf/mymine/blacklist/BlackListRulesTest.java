/*
 * Drives the blacklist add form and the car blacklist through the mock backend. It checks that a
 * reason without a description is stopped by a toast before anything is sent, and that a refused
 * lift leaves the car listed with the server's message shown.
 */
package com.dorbelia.tma.tjyf.mymine.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

/** The blacklist's checks before it sends, and a refused lift. */
public class BlackListRulesTest extends MineScreenTest {

    @Test
    public void aReasonNeedsADescription() throws Exception {
        backend.reply("/api/select/getSystemAa10.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"aaa103\":\"虚报吨数\"}]}");
        // The extras give the form its dispatch id, waybill number and black_type 1; the reason
        // offered for tapping comes from the system code reply above.
        open(BlackAddActivity.class, "dispatch_id", "81", "serial_number", "DD2025081", "black_type", 1);
        phone.step("tap 虚报吨数");
        phone.step("tap btnConfirm");
        assertEquals("请输入详情描述", toast());
        // btnBlackAll must still be hidden after the refused confirm.
        assertTrue(!shown("btnBlackAll"));
    }

    @Test
    public void aRefusedLiftKeepsTheCar() throws Exception {
        backend.reply("/api/blacklist/userCustomerBlacklist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/blacklist/carCustomerBlacklist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":9,\"plate\":\"冀B54321\"}]}}");
        // State 500 makes the lift fail, and its msg is the text the toast must show.
        backend.reply("/api/blacklist/customerRelieveCarBlacklist.htm", "{\"state\":500,\"msg\":\"该车辆存在未完成运单\"}");
        open(BlackListActivity.class);
        phone.step("tap 车辆");
        assertTrue(seen("车牌：冀B54321"));
        phone.step("tap btnRemove");
        phone.step("tap 确定");
        assertEquals("9", sent("/api/blacklist/customerRelieveCarBlacklist.htm", "id"));
        assertEquals("该车辆存在未完成运单", toast());
        assertTrue(seen("车牌：冀B54321"));
    }
}
