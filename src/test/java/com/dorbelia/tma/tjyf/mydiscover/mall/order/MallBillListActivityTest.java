/*
 * Tests the invoice application for shop orders, from choosing an order to the request the server
 * receives. setUp stores a login made from the login stub, then stubs four endpoints: an order
 * list with one row, a real-name state, the user's saved invoice details and a success reply for
 * the application. applyForTheFirstOrder opens the list, selects the order by its visible number,
 * confirms the order choice and then the invoice details. Each test then inspects what APPLY
 * received.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;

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

import host.Backend;
import host.Phone;

/** Applying for an invoice: pick orders from the list, confirm the invoice details, send. */
@RunWith(RobolectricTestRunner.class)
public class MallBillListActivityTest {
    /**
     * One constant is used both for stubbing the reply and for reading back the request, so the
     * two always name the same endpoint.
     */
    private static final String APPLY = "/api/yymallOrder/addYymallOrderInvoice.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        // The raw login JSON is saved before any screen starts, so the screens open as a logged-in
        // user.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
        // The row's id_str "7" is what the application must send. Its order_serial_number is what
        // the list shows and what the tap below matches.
        backend.reply("/api/smartmallApp/order/queryMyselfOrderList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id_str\":\"7\","
                + "\"order_serial_number\":20261214001,\"payment_state\":\"2\",\"pickup_state\":\"2\",\"pay_type\":1,\"settlement_method\":1,"
                + "\"commodity_quantity\":2,\"refund_quantity\":0,\"category_name\":\"柴油\",\"commodity_price\":7.25,\"outlets_name\":\"港口网点\"}]}}");
        backend.reply("/api/smartmall/other/getRealNameState.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"is_user_type\":1}}");
        // user_type 2 together with company_name and taxpayer_number supplies the invoice details
        // the first test expects in the request.
        backend.reply("/api/yymallOrder/getUserInvoiceInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"user_type\":2,"
                + "\"company_name\":\"张三\",\"taxpayer_number\":\"110101199001011234\"}}");
        backend.reply(APPLY, "{\"state\":200,\"msg\":\"开票申请已提交\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void applyForTheFirstOrder() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), MallBillListActivity.class));
        phone.step("wait 1000");
        // The tap matches the label text exactly, so it depends on the list printing "订单号:"
        // followed by the serial number.
        phone.step("tap 订单号:20261214001");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        phone.step("tap btnBillConfirm");
        phone.step("wait 500");
    }

    @Test
    public void aChosenOrderIsSentWithThePersonsInvoiceDetails() throws Exception {
        applyForTheFirstOrder();
        Backend.Request sent = backend.requests(APPLY).get(0);
        // The order is identified by id_str, not by its serial number.
        assertEquals("7", sent.fields.get("yymallOrderIdList"));
        assertEquals("张三", sent.fields.get("company_name"));
        assertEquals("110101199001011234", sent.fields.get("taxpayer_number"));
        assertTrue(ShadowToast.showedToast("开票申请已提交"));
        // After a successful send, the invoice detail panel is expected to be hidden.
        assertTrue(!phone.current().findViewById(com.dorbelia.tma.tjyf.R.id.billInfoLayout).isShown());
    }

    @Test
    public void noSavedInvoiceDetailsSendNoNullName() throws Exception {
        // This reply has no company_name. The application must then stop before sending rather
        // than send an empty or null name.
        backend.reply("/api/yymallOrder/getUserInvoiceInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"user_type\":2}}");
        applyForTheFirstOrder();
        assertTrue(backend.requests(APPLY).isEmpty());
    }
}
