/*
 * Tests for the replenishment screens on MineScreenTest's helpers: the three state tabs and the
 * usable list, applying to use one with a route chosen in the city picker and a driver, and the
 * city picker loading again after a failed first load.
 */
package com.dorbelia.tma.tjyf.mymine.replenishments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorbelia.tma.tjyf.mymine.MineScreenTest;

import org.junit.Test;

public class ReplenishmentsActivityTest extends MineScreenTest {

    /** The Mine tab's coupon entry opens the three replenishment tabs; the first lists the usable ones (states 1 and 2), and one is taken into use on the detail screen. */
    @Test
    public void showsTheTabsAndTheUsableReplenishments() throws Exception {
        // One usable replenishment with an empty route list, shown on the first tab with its
        // source serial number.
        backend.reply("/api/supplement/getSupplement.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":8,\"type\":1,"
                + "\"shipping_serial_number\":\"HY2026008\",\"supplement_target\":\"补录运单\",\"end_time_display\":\"2026-12-31\",\"omsSupplementLineList\":[],"
                + "\"loading_address\":\"唐山港\",\"consignee_address\":\"天津港\",\"apply_time\":\"2026-12-01\",\"cancellation_reason\":\"\"}]}}");
        open(ReplenishmentsActivity.class);
        assertTrue(seen("可使用"));
        assertTrue(seen("已使用"));
        assertTrue(seen("已取消"));

        // The first tab asks for both usable states in one field, as the text "1,2".
        assertTrue(anySent("/api/supplement/getSupplement.htm", "state", "1,2"));
        assertTrue(seen("券来源：HY2026008"));

        phone.step("tap 申请使用");
        assertTrue(phone.current() instanceof ReplenishmentsDetailActivity);
    }

    /** Using one whose routes are free: start and end from the city picker, a driver of its car, then it is applied for. */
    @Test
    public void usesOneWithARouteAndADriver() throws Exception {
        // if_line 0 and an empty omsSupplementLineList: the route is chosen freely through the
        // city picker, not from a list.
        backend.reply("/api/supplement/getSupplement.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":8,\"type\":1,\"if_line\":0,"
                + "\"shipping_serial_number\":\"HY2026008\",\"supplement_target\":\"冀B12345\",\"end_time_display\":\"2026-12-31\",\"omsSupplementLineList\":[]}]}}");
        backend.reply("/api/supplement/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":7,\"plate\":\"冀B12345\"}]}}");
        backend.reply("/api/supplement/getDispatchDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"user_id\":\"20002\",\"real_name\":\"李四\",\"phone\":\"13900000002\",\"usable_state\":0}]}}");
        backend.reply("/api/supplement/applySupplement.htm", "{\"state\":200,\"msg\":\"申请成功\"}");
        open(ReplenishmentsActivity.class);
        phone.step("tap 申请使用");
        // Confirming before a driver is chosen gives only the toast checked next.
        phone.step("tap btnConfirm");
        assertEquals("请选择承运司机", toast());

        // The start is picked down three levels (province, city, district); the end below is
        // picked at two levels, a city and then 全境.
        phone.step("tap rl_startSite");
        phone.step("tap 河南省");
        phone.step("tap 郑州市");
        phone.step("tap 金水区");
        phone.step("tap rl_endSite");
        phone.step("tap 上海市");
        phone.step("tap 全境");
        phone.step("tap stv_driver");
        phone.step("tap 李四(13900000002)");
        phone.step("tap btnConfirm");
        assertEquals("20002", sent("/api/supplement/applySupplement.htm", "user_id"));
        // supplementLines is checked only as text, expected to contain the start's three names
        // joined together.
        assertTrue(sent("/api/supplement/applySupplement.htm", "supplementLines").contains("河南省郑州市金水区"));
        // A successful apply returns the user to the replenishment list.
        assertTrue(phone.current() instanceof ReplenishmentsActivity);
    }

    /** The city picker's first load fails: the refresh ends, so a pull loads the provinces again. */
    @Test
    public void cityPickerLoadsAgainAfterAFailedLoad() throws Exception {
        // An HTTP 500 with an empty body makes the picker's first province load fail.
        backend.reply("/api/area/provinceAll.htm", 500, "");
        open(CityChooseActivity.class);
        // The good reply is registered before the pull so that the reload gets it.
        backend.reply("/api/area/provinceAll.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":\"410000\",\"name\":\"河南省\"}]}");
        phone.step("pull swipeLayout_cityChoose");
        assertTrue(seen("河南省"));
    }
}
