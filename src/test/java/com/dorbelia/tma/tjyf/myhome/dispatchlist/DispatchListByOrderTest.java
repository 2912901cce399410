/*
 * Opens the two dispatch lists of a single order, the plain one and the container one, each
 * launched with an OrderData whose id is 3, and checks that this id reaches the list request. The
 * first test goes from a listed row to the dispatch detail. The second voids a container dispatch
 * through VoidDispatchActivity. It first taps void without a type to get the toast, then picks a
 * type and a reason, and expects the list to reload. All replies are stubbed inside each test,
 * after the login that setUp saves.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;

import host.Backend;
import host.Phone;

/** The dispatches of one order, opened as the order detail opens them (extra orderData). */
@RunWith(RobolectricTestRunner.class)
public class DispatchListByOrderTest {

    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        // Phone output goes straight to standard output here, since no test in this class inspects
        // it.
        phone = new Phone(backend, System.out, new File("."));
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(),
                new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), "UTF-8"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the launch intent the way the order detail does. Only the id is set on the OrderData,
     * and that id is what both list requests send as order_id.
     */
    private Intent of(Class<?> screen) {
        OrderData order = new OrderData();
        order.setId("3");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderData", order);
    }

    @Test
    public void anOrdersDispatchesAreListedAndOpenTheirDetail() throws Exception {
        backend.reply("/api/dispatch/listByOrderId.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":\"7\",\"serial_number\":\"DD0007\",\"state\":0,\"operator\":\"10001\",\"plate\":\"京A12345\",\"driver_name\":\"李四\",\"beneficiary_plate\":\"\","
                + "\"dispatchOrder\":{\"shipper_company_name\":\"示例货主公司\"},\"dgList\":[{\"start_total_address\":\"天津市滨海新区港口路1号\","
                + "\"start_address\":\"港口路1号\",\"end_total_address\":\"河北省唐山市钢厂路2号\",\"end_address\":\"钢厂路2号\"}]}]}}");
        phone.start(of(DispatchListActivity.class));
        phone.step("wait 500");
        assertEquals("3", backend.requests("/api/dispatch/listByOrderId.htm").get(0).fields.get("order_id"));
        phone.step("tap item_dispatch_header_root");
        assertTrue(phone.current() instanceof DispatchDetailNewActivity);
    }

    @Test
    public void aContainerDispatchIsVoidedWithATypeAndReason() throws Exception {
        // One container dispatch with id 9. This id, not the order id, is what the void request
        // must carry.
        backend.reply("/api/container/queryDispatchList.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":\"9\",\"serial_number\":\"CD0009\",\"state\":0,\"operator\":\"10001\",\"plate\":\"京A12345\","
                + "\"start_total_address\":\"天津市滨海新区港口路1号\",\"start_address\":\"港口路1号\","
                + "\"end_total_address\":\"河北省唐山市钢厂路2号\",\"end_address\":\"钢厂路2号\"}]}}");
        // void_reason packs several reasons separated by a semicolon. The test later taps 车辆故障 as
        // an option of its own, so the screen offers the parts one by one.
        backend.reply("/api/shipping/getVoidJson.htm", "{\"state\":200,\"msg\":\"ok\",\"datas\":"
                + "[{\"void_type\":\"车辆原因\",\"void_reason\":\"车辆故障;其他\"}]}");
        backend.reply("/api/container/invalidDispatch.htm", "{\"state\":200,\"msg\":\"作废成功\"}");
        phone.start(of(DispatchContainerListActivity.class));
        phone.step("wait 500");
        assertEquals("3", backend.requests("/api/container/queryDispatchList.htm").get(0).fields.get("order_id"));
        phone.step("tap btnDelete");
        assertTrue(phone.current() instanceof VoidDispatchActivity);
        // Tapping void before a type is chosen is rejected with the toast checked on the next
        // line.
        phone.step("tap btn_void");
        assertEquals("请选择作废类型", ShadowToast.getTextOfLatestToast());
        phone.step("tap void_type");
        phone.step("tap 车辆原因");
        phone.step("tap void_reason");
        phone.step("tap 车辆故障");
        Thread.sleep(1100); // the void button's double-tap guard
        phone.step("tap btn_void");
        // The void is sent only after this confirmation dialog.
        phone.step("tap 确认");
        Backend.Request sent = backend.requests("/api/container/invalidDispatch.htm").get(0);
        assertEquals("9", sent.fields.get("dispatchId"));
        // remarks puts the type inside 【】 followed by the reason: 车辆原因 and 车辆故障 give 【车辆原因】车辆故障.
        assertEquals("【车辆原因】车辆故障", sent.fields.get("remarks"));
        assertTrue(phone.current() instanceof DispatchContainerListActivity);
        // A second list request shows that the list reloaded when the app returned to it after the
        // void.
        assertEquals(2, backend.requests("/api/container/queryDispatchList.htm").size());
    }
}
