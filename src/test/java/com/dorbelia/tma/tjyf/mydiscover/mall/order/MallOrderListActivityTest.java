/*
 * Covers the mall order list, reached from the mall home or opened directly. setUp saves a login,
 * replies to the mall home paths and answers every order-list request with one order. The tests
 * then check the order_state, pay_type and settlement_method fields of the list requests, plus
 * cancel and invoice behaviour. lastWithState finds the newest request for one tab, because the
 * tabs load with different order_state values. showFoot scrolls to the row holding the cancel
 * button. tearDown stops the Backend after each test.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Backend;
import host.Phone;

/** Mall orders: status tabs with the pay-type filter, cancelling an order, viewing its invoice. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderListActivityTest {
    /**
     * ORDERS is queried once per tab with its own order_state, and CANCEL cancels one order by its
     * id.
     */
    private static final String ORDERS = "/api/smartmallApp/order/queryMyselfOrderList.htm";
    private static final String CANCEL = "/api/smartmallApp/order/orderCancel.htm";
    /**
     * INVOICE is filled by text replacement, with 1 in setUp and 2 for the invoiced test. id_str 7
     * is what a cancel sends as idStr, and the serial number is shown as 订单号:20261214001.
     */
    private static final String ORDER = "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id_str\":\"7\",\"order_serial_number\":20261214001,"
            + "\"payment_state\":\"1\",\"pickup_state\":\"1\",\"pay_type\":1,\"settlement_method\":1,\"commodity_quantity\":2,\"refund_quantity\":0,"
            + "\"category_name\":\"柴油\",\"commodity_price\":7.25,\"outlets_name\":\"港口网点\",\"invoice_state\":\"INVOICE\",\"invoice_id\":\"66\"}]}}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // The mall home's replies are needed because the cancel test opens the order list from
        // MallActivity.
        backend.reply("/api/banner/getSystemBanner.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[]}");
        backend.reply("/api/smartmall/Products/getProductNamelist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/smartmall/Products/getProductslist.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply(ORDERS, ORDER.replace("INVOICE", "1"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private String seen() {
        return GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
    }

    /**
     * Walks every recorded order-list request and keeps the last one whose order_state matches. It
     * returns null if that tab never loaded, so the caller's .fields then throws
     * NullPointerException.
     */
    private Backend.Request lastWithState(String orderState) {
        Backend.Request found = null;
        for (Backend.Request r : backend.requests(ORDERS)) {
            if (orderState.equals(r.fields.get("order_state"))) {
                found = r;
            }
        }
        return found;
    }

    /** scrolls the first tab's list to the order's foot row (head, goods, foot) */
    private void showFoot() throws Exception {
        ((androidx.recyclerview.widget.RecyclerView) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.recycler)).scrollToPosition(2);
        phone.step("wait 100");
    }

    /**
     * The 1000 ms wait lets every tab send its order-list request before the test reads them.
     */
    private void openOrders() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallOrderListActivity.class));
        phone.step("wait 1000");
    }

    @Test
    public void cancelAnUnpaidOrderFromTheMall() throws Exception {
        backend.reply(CANCEL, "{\"state\":200,\"msg\":\"订单已取消\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallActivity.class));
        phone.step("wait 1000");
        phone.step("tap btnConfirm");
        phone.step("tap orderLayout");
        phone.step("wait 1000");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallOrderListActivity);
        // With payment_state 1 and pickup_state 1, the first tab shows the order as 待支付待提货.
        assertTrue(seen(), seen().contains("订单号:20261214001") && seen().contains("待支付待提货"));
        // The count is taken before cancelling, so the test can tell that a successful cancel
        // reloads the list.
        int before = backend.requests(ORDERS).size();
        showFoot();
        phone.step("tap tv_cancel");
        // 确定 confirms the dialog that tv_cancel opens. The cancel request is only sent after this
        // confirmation.
        phone.step("tap 确定");
        phone.step("wait 500");
        // idStr carries the order's id_str (7), not its serial number.
        assertEquals("7", backend.requests(CANCEL).get(0).fields.get("idStr"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(ORDERS).size() > before);
    }

    // ---- rules and error paths ----

    @Test
    public void unpaidTabsFollowThePayTypeFilter() throws Exception {
        openOrders();
        // Before the filter is touched, the order_state 11 tab asks with pay_type 2.
        assertEquals("2", lastWithState("11").fields.get("pay_type"));
        // swipe to the second tab (待支付待提货); a tap on its title would hit the rows' state text first
        ((androidx.viewpager.widget.ViewPager) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.order_vp)).setCurrentItem(1);
        phone.step("wait 100");
        phone.step("tap pay_type_spinner_one");
        // Choosing 非账期支付 reloads the tab with pay_type 1.
        phone.step("tap 非账期支付");
        phone.step("wait 1000");
        assertEquals("1", lastWithState("11").fields.get("pay_type"));
        phone.step("tap pay_type_spinner_one");
        phone.step("tap 线下支付");
        phone.step("wait 1000");
        Backend.Request offline = lastWithState("11");
        // Choosing 线下支付 sends settlement_method 3 instead, and drops pay_type from the request.
        assertEquals("3", offline.fields.get("settlement_method"));
        assertFalse(offline.fields.containsKey("pay_type"));
    }

    @Test
    public void paidTabsIgnoreThePayTypeFilter() throws Exception {
        openOrders();
        // The order_state 13 and 14 tabs never send pay_type, whatever the filter shows.
        assertFalse(lastWithState("13").fields.containsKey("pay_type"));
        assertFalse(lastWithState("14").fields.containsKey("pay_type"));
    }

    @Test
    public void refusedCancelKeepsTheOrder() throws Exception {
        // A cancel answered with state 500 shows the server's msg as the toast.
        backend.reply(CANCEL, "{\"state\":500,\"msg\":\"订单已提货，不可取消\"}");
        openOrders();
        showFoot();
        phone.step("tap tv_cancel");
        phone.step("tap 确定");
        phone.step("wait 500");
        assertEquals("订单已提货，不可取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invoicedOrderOpensItsInvoice() throws Exception {
        // With invoice_state 2 the order shows 已申请开票 and offers 查看发票.
        backend.reply(ORDERS, ORDER.replace("INVOICE", "2"));
        openOrders();
        assertTrue(seen(), seen().contains("已申请开票"));
        // swipe to the last tab (已申请开票), where the invoiced orders are; its title shares its text with the rows' state
        ((androidx.viewpager.widget.ViewPager) phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.order_vp)).setCurrentItem(5, false); // a finished swipe (the pager's smooth scroll runs on frames)
        phone.step("wait 100");
        phone.step("tap 查看发票");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof MallBillInfoActivity);
        // The invoice screen receives the order's invoice_id, 66, as a string extra.
        assertEquals("66", phone.current().getIntent().getStringExtra("invoice_id"));
    }
}
