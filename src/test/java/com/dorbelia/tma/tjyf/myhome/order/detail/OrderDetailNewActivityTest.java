/*
 * Tests for the order list and order detail screens, run under Robolectric through a Phone that
 * taps, waits and reads the screen in front, against a stub Backend. Each test first registers
 * canned JSON replies for the endpoints it expects, then drives the screens and asserts on three
 * things: the activity on top, the request fields the Backend recorded, and the latest toast.
 * setUp builds a fresh Backend and Phone and logs in before every test, and tearDown stops that
 * Backend. The order helper builds one order whose dispatch_amount decides whether voiding the
 * rest is allowed.
 */
package com.dorbelia.tma.tjyf.myhome.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.common.view.CustomerProgressDialog;

import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.DispatchListActivity;
import com.dorbelia.tma.tjyf.myhome.order.ModifyCarrierActivity;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import host.Backend;
import host.Phone;

/** An order's detail: void what is left, its dispatches; and changing an order's carrier from the list. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailNewActivityTest {
    /**
     * Recreated in setUp for every test; it serves the default replies from the stub folder, takes
     * per-path overrides through reply() and records every request by path.
     */
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Replies registered later with reply() replace these defaults for their path only.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
    }

    @After
    public void tearDown() {
        // Each test owns its Backend, so it is stopped here and the next test starts with no
        // replies or recorded requests left over.
        backend.stop();
    }

    /**
     * Builds order 701 with total_amount 3 and the given dispatch_amount. With 1 the detail sends
     * voidOrder; with 0 it refuses with a toast and sends nothing, as the third test shows.
     */
    private static String order(int dispatched) {
        return "{\"id\":\"701\",\"serial_number\":\"DD701\",\"state\":1,\"carrier_mode\":0,\"total_amount\":3,\"dispatch_amount\":" + dispatched + ","
                + "\"void_amount\":0,\"if_invoice\":0,\"release_type\":1,\"shipper_company_name\":\"大同煤业\",\"splicing_goods_name\":\"煤炭\","
                + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
                + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420,\"goods_name\":\"煤炭\"}]}";
    }

    /**
     * The same order JSON goes into both the list reply, as its only row, and the by-id reply, so
     * the row that is tapped and the detail that opens describe one order.
     */
    private void orders(int dispatched) {
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + order(dispatched) + "]}}");
        backend.reply("/api/order/idOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":" + order(dispatched) + "}");
    }

    /**
     * Opens OrderActivity on tab index 1 and taps the row's 调度 action. The second assert proves
     * the detail asked for the order by the listed id "701".
     */
    private void openFromOrders() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 1));
        phone.step("wait 1000");
        phone.step("tap 调度");
        phone.step("wait 1000");
        // The class name is the failure message, so a failing run names the screen that opened
        // instead.
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof OrderDetailNewActivity);
        assertEquals("701", backend.requests("/api/order/idOrder.htm").get(0).fields.get("id"));
    }

    @Test
    public void voidsWhatIsLeftOfAnOrder() throws Exception {
        orders(1);
        // Registered before the detail opens, so the reply is ready when the confirm dialog sends
        // the request.
        backend.reply("/api/order/voidOrder.htm", "{\"state\":200,\"msg\":\"作废成功\"}");
        openFromOrders();
        phone.step("tap revokeBtn");
        phone.step("tap 确定");
        // The request is asserted right after the confirm tap, with no wait; only the toast needs
        // the wait of 500 that follows.
        List<Backend.Request> sent = backend.requests("/api/order/voidOrder.htm");
        assertEquals(1, sent.size());
        assertEquals("701", sent.get(0).fields.get("id"));
        phone.step("wait 500");
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedVoidClosesItsProgressDialog() throws Exception {
        orders(1);
        // A refused void: state 500, whose msg is expected as the toast.
        backend.reply("/api/order/voidOrder.htm", "{\"state\":500,\"msg\":\"订单已锁定\"}");
        openFromOrders();
        phone.step("tap revokeBtn");
        phone.step("tap 确定");
        phone.step("wait 500");
        assertEquals("订单已锁定", ShadowToast.getTextOfLatestToast());
        // Every dialog shown during the test is checked, so a progress dialog left open by the
        // refused reply fails the test, whichever dialog appeared last.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse("加载中 still shows", d instanceof CustomerProgressDialog && d.isShowing());
        }
    }

    @Test
    public void nothingDispatchedCantBeVoidedAndDispatchesAreListed() throws Exception {
        orders(0);
        openFromOrders();
        // dispatch_amount is 0 here, so the tap gives only a toast; the next assert confirms no
        // void request went out.
        phone.step("tap revokeBtn");
        assertEquals("尚未调度，无法作废剩余", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/api/order/voidOrder.htm").isEmpty());

        // An empty dispatch list: the detail asks by order_id and shows a toast instead of opening
        // the list.
        backend.reply("/api/dispatch/listByOrderId.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        phone.step("tap assignList");
        assertEquals("701", backend.requests("/api/dispatch/listByOrderId.htm").get(0).fields.get("order_id"));
        assertEquals("暂时没有调度单", ShadowToast.getTextOfLatestToast());
        // The reply now has two rows, so the second tap is expected to open DispatchListActivity.
        backend.reply("/api/dispatch/listByOrderId.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":[{\"id\":\"7\"},{\"id\":\"8\"}]}}");
        // Lets real time pass before tapping assignList again, as is done before the btnMore tap
        // in the next test.
        Thread.sleep(1100);
        phone.step("tap assignList");
        phone.step("wait 500");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof DispatchListActivity);
    }

    @Test
    public void changesTheCarrierOfAnUndispatchedOrder() throws Exception {
        orders(0);
        // The only carrier row, link_id "9", is the one later expected in the changeCarrier
        // request.
        backend.reply("/api/carriergroupmember/linkCarrierList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"link_id\":\"9\",\"link_name\":\"唐山运输队\",\"carrier_type\":1}]}}");
        // A refused change: its msg is expected as the toast, and the screen is expected to stay
        // open.
        backend.reply("/api/order/changeCarrier.htm", "{\"state\":500,\"msg\":\"承运人未认证\"}");
        // Opened straight on the list, not through openFromOrders, because the carrier change
        // starts from the list's more menu.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 1));
        phone.step("wait 1000");
        Thread.sleep(1100); // DataReqInterceptUtils keeps the last tap of btnMore (real clock)
        phone.step("tap btnMore");
        phone.step("tap 修改承运人");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof ModifyCarrierActivity);
        phone.step("tap btnSelect");
        phone.step("tap 确认");
        // The request carries the order's id and the chosen carrier's id and name, taken from the
        // one linkCarrierList row.
        Backend.Request sent = backend.requests("/api/order/changeCarrier.htm").get(0);
        assertEquals("701", sent.fields.get("order_id"));
        assertEquals("9", sent.fields.get("link_id"));
        assertEquals("唐山运输队", sent.fields.get("link_name"));
        phone.step("wait 500");
        assertEquals("承运人未认证", ShadowToast.getTextOfLatestToast());
        // After a refused change the user stays on ModifyCarrierActivity to choose again.
        assertTrue(phone.current() instanceof ModifyCarrierActivity);
    }
}
