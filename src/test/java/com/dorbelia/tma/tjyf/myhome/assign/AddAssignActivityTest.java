/*
 * Tests creating a dispatch from an order, starting at the order list and going through the
 * order's detail to the dispatch form. setUp logs in and stubs every endpoint the path needs. That
 * includes one order, a car list with id 31 and a driver list with user_id 41, so each list has a
 * single row to tap. openFromOrders and pickCarAndDriver run the screens in order and fail fast
 * with the class name if a different screen opens. The tests then read the add.htm request to
 * check the order id, the car and driver ids inside disListStr, and the typed contact phone.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import host.Backend;
import host.Phone;

/** Create a dispatch from an order's detail: car and driver, checks, the request add.htm receives. */
@RunWith(RobolectricTestRunner.class)
public class AddAssignActivityTest {
    /**
     * DispatchChecksTest builds its variants from this text with String.replace. The fragments
     * "state":1, and "if_invoice":0 must therefore stay exactly as written. The id 701 is what
     * add.htm must receive as orderId.
     */
    static final String ORDER = "{\"id\":\"701\",\"serial_number\":\"DD701\",\"state\":1,\"carrier_mode\":0,\"total_amount\":3,\"dispatch_amount\":0,"
            + "\"void_amount\":0,\"if_invoice\":0,\"release_type\":1,\"shipping_id\":\"501\",\"shipper_company_name\":\"大同煤业\","
            + "\"splicing_goods_name\":\"煤炭\",\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
            + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420,\"goods_name\":\"煤炭\"}]}";
    static final String ADD = "/api/dispatch/add.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // The login must be in place before any stubbed screen is started.
        Screens.login();
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + ORDER + "]}}");
        backend.reply("/api/order/idOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":" + ORDER + "}");
        backend.reply("/api/pay/operation/carrierDispatchPayList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/select/getUserConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
        backend.reply("/api/select/getInsuranceConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
        // A single car row with usable_state 0 gives pickCarAndDriver exactly one row to tap.
        backend.reply("/api/select/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":31,\"plate\":\"晋B12345\",\"usable_state\":0}]}}");
        backend.reply("/api/select/getDispatchDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"user_id\":\"41\",\"real_name\":\"王师傅\",\"phone\":\"13900000041\"}]}}");
        // The empty datas from this check lets the dispatch go straight to add.htm in these tests.
        backend.reply("/api/select/judgedDriverCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** orders → the order's detail → 调度 → AddAssignActivity */
    private void openFromOrders() throws Exception {
        // The list screen is opened with the extra index set to 1; the waits let the stubbed
        // listOrder reply fill it.
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 1));
        phone.step("wait 1000");
        phone.step("tap 调度");
        phone.step("wait 1000");
        // The class name is the failure message, so a broken step shows which screen was reached
        // instead.
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof OrderDetailNewActivity);
        phone.step("tap assignBtn");
        phone.step("wait 1000");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof AddAssignActivity);
    }

    /**
     * Picks the only car row and then the only driver row. The driver is chosen after the car, and
     * each wait lets its list load before the row is tapped.
     */
    private void pickCarAndDriver() throws Exception {
        phone.step("tap car");
        phone.step("wait 1000");
        phone.step("tap car_list_root");
        phone.step("tap driver");
        phone.step("wait 1000");
        phone.step("tap item_driver_root");
    }

    @Test
    public void dispatchesACarAndDriverForAnOrder() throws Exception {
        backend.reply(ADD, "{\"state\":200,\"msg\":\"调度成功\",\"datas\":\"\",\"obj\":\"0\"}");
        openFromOrders();
        pickCarAndDriver();
        phone.step("screen");
        phone.step("tap btnAssign");
        phone.step("wait 1000");
        phone.step("screen");
        List<Backend.Request> sent = backend.requests(ADD);
        assertEquals(1, sent.size());
        assertEquals("701", sent.get(0).fields.get("orderId"));
        String dis = sent.get(0).fields.get("disListStr");
        // disListStr is itself a JSON text. The ids appear in it as strings, "31" and "41", even
        // though the car reply gives 31 as a number.
        assertTrue(dis, dis.contains("\"conveyanceId\":\"31\"") && dis.contains("\"driverUserId\":\"41\""));
    }

    @Test
    public void aValuableGoodsDispatchSendsTheTypedContactPhone() throws Exception {
        // Inserts if_valuable_goods 1 right after the order state. Both the list reply and the
        // detail reply get the same variant, so the two screens agree.
        String valuable = ORDER.replace("\"state\":1,", "\"state\":1,\"if_valuable_goods\":1,");
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + valuable + "]}}");
        backend.reply("/api/order/idOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":" + valuable + "}");
        backend.reply(ADD, "{\"state\":200,\"msg\":\"调度成功\",\"datas\":\"\",\"obj\":\"0\"}");
        openFromOrders();
        pickCarAndDriver();
        phone.step("type phone 13900000099");
        phone.step("tap btnAssign");
        phone.step("wait 1000");
        List<Backend.Request> sent = backend.requests(ADD);
        assertEquals(1, sent.size());
        // For a valuable-goods order, the phone typed on the form is sent as contactNumber.
        assertEquals("13900000099", sent.get(0).fields.get("contactNumber"));
    }
}
