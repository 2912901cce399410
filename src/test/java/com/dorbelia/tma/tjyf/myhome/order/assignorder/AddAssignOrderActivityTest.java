/*
 * Exercises the order screen's assignment actions on a simulated phone. One test creates an
 * assignment that gives part of an order to a carrier group; the other lists an order's
 * assignments and cancels one. setUp answers the order list with the single ORDER row and opens
 * OrderActivity on index 1, so its More menu acts on that order. The tests sleep on the real clock
 * before repeated taps and tap menu and dialog entries by their label. They check both the form
 * fields sent and what the current screen shows.
 */
package com.dorbelia.tma.tjyf.myhome.order.assignorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import host.Backend;
import host.Phone;

/** Assign part of an order to a carrier group; list the order's assignments and cancel one. */
@RunWith(RobolectricTestRunner.class)
public class AddAssignOrderActivityTest {
    /**
     * Order 701 has a total_amount of 3 with nothing dispatched or voided, which matches the limit
     * of 3 that the create test runs into.
     */
    private static final String ORDER = "{\"id\":\"701\",\"serial_number\":\"DD701\",\"state\":1,\"carrier_mode\":0,\"total_amount\":3,\"dispatch_amount\":0,"
            + "\"void_amount\":0,\"release_type\":1,\"shipper_company_name\":\"大同煤业\",\"splicing_goods_name\":\"煤炭\","
            + "\"omsShippingGoods\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
            + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        // Screens.login is given the three assignment paths the tests go on to call.
        Screens.login("/api/assignment/addAssignment", "/api/assignment/assignmentList", "/api/assignment/cancelAssignment");
        backend.reply("/api/order/listOrder.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + ORDER + "]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("index", 1));
        phone.step("wait 1000");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void assignsPartOfAnOrderToACarrierGroup() throws Exception {
        backend.reply("/api/assignment/carrierGroupList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":12,\"group_name\":\"大同车队\"}]}");
        backend.reply("/api/assignment/addAssignment.htm", "{\"state\":200,\"msg\":\"分派成功\"}");
        Thread.sleep(1100); // DataReqInterceptUtils keeps the last tap of btnMore (real clock)
        phone.step("tap btnMore");
        phone.step("tap 创建分派单");
        assertTrue(phone.current() instanceof AddAssignOrderActivity);
        phone.step("tap btnConfirm");
        // Confirming before any scope is picked is refused with a toast.
        assertEquals("请选择分派范围", ShadowToast.getTextOfLatestToast());
        phone.step("tap scopeGroup");
        phone.step("wait 1000");
        phone.step("tap 大同车队");
        phone.step("type assignCount 4");
        // Sleeps past the repeat-tap guard again so this second btnConfirm tap is not dropped.
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        // 4 is above the order's 3, so the entry is refused.
        assertEquals("分派量不能大于3", ShadowToast.getTextOfLatestToast());
        phone.step("type assignCount 2");
        Thread.sleep(1100);
        phone.step("tap btnConfirm");
        // The request is already recorded right after the tap, before the wait that lets its reply
        // be handled.
        Backend.Request sent = backend.requests("/api/assignment/addAssignment.htm").get(0);
        assertEquals("701", sent.fields.get("order_id"));
        assertEquals("2", sent.fields.get("issue_num"));
        // groupIds holds id 12, the 大同车队 row tapped earlier.
        assertEquals("12", sent.fields.get("groupIds"));
        phone.step("wait 500");
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("分派成功"));
        phone.step("tap 我知道了");
        assertTrue(phone.current() instanceof OrderActivity);
    }

    @Test
    public void listsTheOrdersAssignmentsAndCancelsOne() throws Exception {
        backend.reply("/api/assignment/assignmentList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":33,\"order_id\":\"701\","
                + "\"serial_number\":\"FP33\",\"state\":1,\"issue_num\":2,\"finish_num\":0,\"unDispatchNum\":2,\"releaseScope\":\"大同车队\"}]}}");
        backend.reply("/api/assignment/cancelAssignment.htm", "{\"state\":500,\"msg\":\"已有司机抢单，不可取消\"}");
        Thread.sleep(1100); // DataReqInterceptUtils keeps the last tap of btnMore (real clock)
        phone.step("tap btnMore");
        phone.step("tap 查看分派单");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof AssignOrderListActivity);
        // The list is fetched for the order the menu was opened on, id 701.
        assertEquals("701", backend.requests("/api/assignment/assignmentList.htm").get(0).fields.get("order_id"));
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("FP33"));
        phone.step("tap btnCancelPublish");
        phone.step("tap 确认");
        // The cancel request carries the assignment's id 33, not the order's id.
        assertEquals("33", backend.requests("/api/assignment/cancelAssignment.htm").get(0).fields.get("id"));
        phone.step("wait 500");
        seen = Screens.seen(phone.current());
        // A refused cancel (state 500) shows its message on the screen; it is checked through the
        // visible text rather than a toast.
        assertTrue(seen, seen.contains("已有司机抢单，不可取消"));
    }
}
