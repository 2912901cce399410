/*
 * Tests the several-car dispatch. On the orders list, a carrier company's user checks two orders,
 * picks one car and one driver, and sets insurance separately for each order before dispatching.
 * setUp logs in with role 5 and gives the backend every list and check the flow calls. It also
 * supplies the second order, copied from AddAssignActivityTest.ORDER with its id and serial
 * changed. The test then reads the single addShareCar request: the car id, the driver id, the
 * oil-card flag, and the JSON string that carries each order's insurance choice.
 */
package com.dorbelia.tma.tjyf.myhome.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.order.OrderActivity;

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

/** The several-car dispatch: two orders checked on the orders list, one car and driver, insurance set per order. */
@RunWith(RobolectricTestRunner.class)
public class AddAssignAllActivityTest {
    /**
     * The dispatch endpoint, used both for its canned reply and for reading back what was sent.
     */
    static final String SHARE = "/api/dispatch/addShareCar.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Screens.login stores an empty authority list. The saved login is then replaced, while
        // that authority list stays as it is.
        Screens.login();
        // a carrier company (role 5) checks orders for one car on the orders list ("管理")
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        // Changing user_role_id from 1 to 5 in the sample login makes the user a carrier company.
        // That is the role whose orders list offers the manage mode.
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login.replace("\"user_role_id\":1", "\"user_role_id\":5"));
        // The copy swaps both the quoted id "701" and the serial DD701, so the two rows differ and
        // can each be matched in disListStr.
        String second = AddAssignActivityTest.ORDER.replace("\"701\"", "\"702\"").replace("DD701", "DD702");
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":["
                + AddAssignActivityTest.ORDER + "," + second + "]}}");
        backend.reply("/api/pay/operation/carrierDispatchPayList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
        backend.reply("/api/select/getUserConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"if_refuse_oil_card\":2}}");
        // The config gives if_insurance 0 for both orders, so neither one has a preset choice and
        // the taps below decide.
        backend.reply("/api/select/getInsuranceConfig.htm", "{\"state\":200,\"msg\":\"\",\"datas\":["
                + "{\"order_id\":\"701\",\"if_insurance\":0},{\"order_id\":\"702\",\"if_insurance\":0}]}");
        backend.reply("/api/select/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":31,\"plate\":\"晋B12345\",\"usable_state\":0}]}}");
        backend.reply("/api/select/getDispatchDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"user_id\":\"41\",\"real_name\":\"王师傅\",\"phone\":\"13900000041\"}]}}");
        backend.reply("/api/select/judgedDriverCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{}}");
        backend.reply(SHARE, "{\"state\":200,\"msg\":\"调度成功\",\"datas\":\"\",\"obj\":\"0\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dispatchesTwoOrdersWithInsuranceSetPerOrder() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 0));
        phone.step("wait 1000");
        phone.step("tap btnManage");
        // The two taps check the first and then the second order's dispatch box, and btnAllAssign
        // then opens the several-car screen.
        phone.step("tap 调度 0");
        phone.step("tap 调度 1");
        phone.step("tap btnAllAssign");
        phone.step("wait 1000");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof AddAssignAllActivity);
        phone.step("tap car");
        phone.step("wait 1000");
        phone.step("tap car_list_root");
        phone.step("wait 1000");
        phone.step("tap 不缴纳保险 0"); // DD701
        phone.step("tap 缴纳保险 1"); // DD702
        phone.step("tap 发放油卡");
        phone.step("screen");
        // Dispatching sends a single addShareCar request that covers both orders.
        phone.step("tap btnAssign");
        phone.step("wait 1000");
        assertEquals("调度成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof OrderActivity);

        List<Backend.Request> sent = backend.requests(SHARE);
        assertEquals(1, sent.size());
        assertEquals("31", sent.get(0).fields.get("conveyanceId"));
        assertEquals("41", sent.get(0).fields.get("driverUserId"));
        // Tapping the oil-card option makes the request carry if_oil_card "1".
        assertEquals("1", sent.get(0).fields.get("if_oil_card"));
        String dis = sent.get(0).fields.get("disListStr");
        // Each pattern accepts the two keys in either order. The [^}]* between them keeps both
        // keys inside the same order object. Declining insurance for 701 must give if_insurance 2,
        // and paying for 702 must give 1.
        assertTrue(dis, dis.matches(".*\"orderId\":\"701\"[^}]*\"if_insurance\":2.*|.*\"if_insurance\":2[^}]*\"orderId\":\"701\".*"));
        assertTrue(dis, dis.matches(".*\"orderId\":\"702\"[^}]*\"if_insurance\":1.*|.*\"if_insurance\":1[^}]*\"orderId\":\"702\".*"));
    }
}
