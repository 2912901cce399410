/*
 * Drives the assignment detail screen, opened from the goods hall, against a scripted backend, and
 * checks what the screen sends and shows. setUp logs in and queues replies for the assignment
 * list, its detail, and the car and driver pickers. Each test then queues a reply for the endpoint
 * it exercises and calls openFromHall, which walks from the hall's assignment tab to the detail.
 * The tests cover accepting with a chosen car and driver, the form's field checks and a server
 * refusal, and changing the car of a record already accepted. Outcomes are read from the fields
 * the backend recorded for each path and from the latest toast.
 */
package com.dorbelia.tma.tjyf.myhome.goods.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.myhome.Screens;
import com.dorbelia.tma.tjyf.myhome.assign.AssignCarListActivity;
import com.dorbelia.tma.tjyf.myhome.goods.GoodsActivity;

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

/** An order assigned to me: accept it with a car and a driver picked from their lists. */
@RunWith(RobolectricTestRunner.class)
public class AssignRobDetailActivityTest {
    /**
     * One assignment serves both the list reply and the detail reply, so the row tapped in the
     * hall and the detail it opens describe the same record. Its id 61 is what later requests must
     * carry as id or assignment_id.
     */
    private static final String ORDER = "{\"id\":61,\"order_id\":\"701\",\"assignment_serial_number\":\"ZP61\",\"assignment_state\":0,"
            + "\"assignmentRecordState\":1,\"assignment_finish_time\":\"2030-01-01 00:00:00\",\"shipper_company_name\":\"大同煤业\","
            + "\"splicing_goods_name\":\"煤炭\",\"carrier_mode\":\"0\",\"price\":\"1200\",\"valuation_method\":1,\"issue_num\":\"2\",\"left_num\":\"1\","
            + "\"single_weight\":\"33\",\"goodsList\":[{\"start_total_address\":\"山西省大同市矿区1号\",\"start_address\":\"矿区1号\","
            + "\"end_total_address\":\"河北省唐山市港口路2号\",\"end_address\":\"港口路2号\",\"mileage\":420}]}";
    /**
     * Endpoint for accepting. Each test queues its own reply here before opening the screen, so
     * success or refusal is chosen per test.
     */
    private static final String ACCEPT = "/api/assignment/addAssignmentRecord.htm";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test keeps request logs from earlier tests out, so asserts can
        // read index 0 as this test's request.
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
        backend.reply("/api/assignment/driverAssignmentList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[" + ORDER + "]}}");
        backend.reply("/api/assignment/driverAssignmentInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":" + ORDER + "}");
        // Exactly one car and one driver are offered. A single tap on car_list_root or
        // item_driver_root therefore picks them, and the accept request can be checked against
        // that plate and driver.
        backend.reply("/api/select/getDispatchCar.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":31,\"plate\":\"晋B12345\",\"usable_state\":0}]}}");
        backend.reply("/api/select/getDispatchDriver.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"user_id\":\"41\",\"real_name\":\"王师傅\",\"phone\":\"13900000041\"}]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the hall at index 0, switches to the assignment tab and taps the first order header.
     * The two asserts stop a test early if the tap did not reach AssignRobDetailActivity or if the
     * detail was fetched for an id other than 61.
     */
    private void openFromHall() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
        phone.step("tap assignTabLayout");
        phone.step("wait 1000");
        phone.step("tap item_order_header_root");
        phone.step("wait 1000");
        assertTrue(phone.current().getClass().getName(), phone.current() instanceof AssignRobDetailActivity);
        assertEquals("61", backend.requests("/api/assignment/driverAssignmentInfo.htm").get(0).fields.get("id"));
    }

    @Test
    public void acceptsWithACarAndADriver() throws Exception {
        backend.reply(ACCEPT, "{\"state\":200,\"msg\":\"抢单成功\"}");
        openFromHall();
        // btnRob shows robLayout, the accept form; later asserts use its visibility to tell
        // whether the form was closed.
        phone.step("tap btnRob");
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.robLayout).getVisibility());
        phone.step("tap robCar");
        // robCar leaves the detail for the car list; once a car row is tapped the test is back on
        // the detail, where robDriver is tapped.
        assertTrue(phone.current() instanceof AssignCarListActivity);
        phone.step("wait 1000");
        phone.step("tap car_list_root");
        phone.step("tap robDriver");
        phone.step("wait 1000");
        phone.step("tap item_driver_root");
        assertTrue(phone.current() instanceof AssignRobDetailActivity);
        phone.step("tap btnRobConfirm");
        // Exactly one accept request proves the confirm tap posted once. Its fields carry the
        // assignment id from ORDER, the picked car's plate, and the picked driver's id, name and
        // phone.
        List<Backend.Request> sent = backend.requests(ACCEPT);
        assertEquals(1, sent.size());
        assertEquals("61", sent.get(0).fields.get("assignment_id"));
        assertEquals("晋B12345", sent.get(0).fields.get("plate"));
        assertEquals("41", sent.get(0).fields.get("driver_id"));
        assertEquals("王师傅", sent.get(0).fields.get("driver_name"));
        assertEquals("13900000041", sent.get(0).fields.get("driver_phone"));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.current().findViewById(R.id.robLayout).getVisibility());
    }

    @Test
    public void theFormChecksItsFieldsAndShowsARefusal() throws Exception {
        backend.reply(ACCEPT, "{\"state\":500,\"msg\":\"该车辆已被指派\"}");
        openFromHall();
        phone.step("tap btnRob");
        // Tapping the driver picker before a car is chosen only shows a toast asking for a car
        // first.
        phone.step("tap robDriver");
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());
        phone.step("tap btnRobConfirm");
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        phone.step("tap robCar");
        phone.step("wait 1000");
        phone.step("tap car_list_root");
        // Real pauses of 1100 ms separate repeated taps on btnRobConfirm throughout this test.
        Thread.sleep(1100);
        phone.step("tap btnRobConfirm");
        assertEquals("请选择司机", ShadowToast.getTextOfLatestToast());
        phone.step("tap robDriver");
        phone.step("wait 1000");
        phone.step("tap item_driver_root");
        // A seven-digit number fails the phone format check. The assert below shows that no accept
        // request has gone out yet.
        phone.step("type robPhone 1390000");
        Thread.sleep(1100);
        phone.step("tap btnRobConfirm");
        assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests(ACCEPT).isEmpty());
        // With a full eleven-digit number the request is sent, and it carries the typed phone in
        // place of the driver's listed one.
        phone.step("type robPhone 13900000099");
        Thread.sleep(1100);
        phone.step("tap btnRobConfirm");
        assertEquals("13900000099", backend.requests(ACCEPT).get(0).fields.get("driver_phone"));
        assertEquals("该车辆已被指派", ShadowToast.getTextOfLatestToast());
        // After a refusal the form stays open.
        assertEquals(View.VISIBLE, phone.current().findViewById(R.id.robLayout).getVisibility());
    }

    @Test
    public void changesTheCarOfAnAcceptedRecord() throws Exception {
        // One accepted record with id 88 is listed under the assignment. The change request must
        // carry this record id alongside assignment id 61.
        backend.reply("/api/assignment/assignmentRecordList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":"
                + "[{\"id\":88,\"driver_name\":\"李师傅\",\"driver_phone\":\"13900000088\",\"plate\":\"晋B00088\",\"state\":1}]}}");
        backend.reply("/api/assignment/changePlate.htm", "{\"state\":200,\"msg\":\"修改成功\"}");
        openFromHall();
        phone.step("tap btnRobCarList");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof AssignRobCarListActivity);
        assertEquals("61", backend.requests("/api/assignment/assignmentRecordList.htm").get(0).fields.get("id"));
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("晋B00088"));
        // btnModifyCar reuses the same car picker, driver picker and confirm button as accepting,
        // but confirm then posts to changePlate.
        phone.step("tap btnModifyCar");
        phone.step("tap robCar");
        phone.step("wait 1000");
        phone.step("tap car_list_root");
        phone.step("tap robDriver");
        phone.step("wait 1000");
        phone.step("tap item_driver_root");
        phone.step("tap btnRobConfirm");
        List<Backend.Request> sent = backend.requests("/api/assignment/changePlate.htm");
        assertEquals(1, sent.size());
        assertEquals("88", sent.get(0).fields.get("id"));
        assertEquals("61", sent.get(0).fields.get("assignment_id"));
        assertEquals("晋B12345", sent.get(0).fields.get("plate"));
        assertEquals("41", sent.get(0).fields.get("driver_id"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, phone.current().findViewById(R.id.robLayout).getVisibility());
    }
}
