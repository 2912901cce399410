/*
 * Checks queueing on a line from the goods hall's 排队 tab. setUp stubs the car, line, queue, join,
 * leave and record endpoints and resets the shared currentLineUpCar. The single test picks a
 * second car and joins its line with trailer type and tonnage limits. It then leaves and opens the
 * queue and reservation records, asserting at each step that the picked car's plate is the one
 * sent. The last helper reads the latest request for a path and fails with that path if none was
 * made.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.myhome.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import host.Backend;
import host.Phone;

/** Queueing on a line from the goods hall's 排队 tab: pick the queue car, join, leave, then the queue and reservation records. */
@RunWith(RobolectricTestRunner.class)
public class LineUpTest {
    private static final String LINES = "/api/queue/listPlateQueue.htm";
    private static final String CARS = "/api/select/getCarlineup.htm";
    private static final String QUEUE = "/api/queueRecord/getByIdRecord.htm";
    /**
     * The shared tail of both queue replies, which differ only in obj; its plate 冀D30003 must be
     * shown masked as 冀D***03.
     */
    private static final String QUEUE_ROWS = "\"datas\":{\"total\":1,\"rows\":[{\"id\":1,\"line_id\":81,\"plate\":\"冀D30003\","
            + "\"carrier_name\":\"王五\",\"phone\":\"13900000003\",\"add_time\":\"2026-12-14 08:00:00\"}]}}";
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        Screens.login();
        // currentLineUpCar is static, so it is reset here and in tearDown to keep a car picked in
        // one test out of the next.
        Model.currentLineUpCar = null;
        // At first only car 71, 冀D10001, is offered; the first lines request is expected to use
        // its plate.
        backend.reply(CARS, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":71,\"plate\":\"冀D10001\"}]}}");
        backend.reply(LINES, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":81,\"loading_city_name\":\"邯郸市\","
                + "\"consignee_city_name\":\"天津市\",\"queuenum\":5,\"carnum\":3,\"plate_state\":\"1\",\"if_cancel\":0,\"lineState\":\"高栏\"}]}}");
        backend.reply(QUEUE, "{\"state\":200,\"msg\":\"\",\"obj\":0," + QUEUE_ROWS);
        backend.reply("/api/select/getSystemAa10.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"aaa103\":\"高栏\"},{\"aaa103\":\"平板\"}]}");
        backend.reply("/api/queueRecord/addQueueRecord.htm", "{\"state\":200,\"msg\":\"\",\"obj\":0}");
        backend.reply("/api/queueRecord/AppupdateQueueRecord.htm", "{\"state\":200,\"msg\":\"\"}");
        backend.reply("/api/queueRecord/listQueueRecord.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":91,"
                + "\"plate\":\"冀D20002\",\"loading_city_name\":\"邯郸市\",\"consignee_city_name\":\"天津市\",\"lineState\":\"高栏\",\"update_time\":\"2026-12-14 08:10:00\"}]}}");
        backend.reply("/api/reserveRecord/listAppQueueRecord.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"id\":92,"
                + "\"plate\":\"冀D20002\",\"loading_city_name\":\"邯郸市\",\"consignee_city_name\":\"唐山市\",\"lineState\":\"平板\",\"update_time\":\"2026-12-14 08:20:00\"}]}}");
        backend.reply("/api/reserve/listPlateQueue.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":0,\"rows\":[]}}");
    }

    @After
    public void tearDown() {
        backend.stop();
        Model.currentLineUpCar = null;
    }

    @Test
    public void joinsAndLeavesALineWithThePickedCarThenSeesTheRecords() throws Exception {
        phone.start(new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class).putExtra("currentIndex", 0));
        phone.step("wait 1000");
        phone.step("tap lineTabLayout");
        phone.step("wait 1000");
        assertEquals("冀D10001", last(LINES).fields.get("plate"));
        // Replaced with two cars before the picker opens, so that picking 冀D20002, id 72, is a
        // real change of car.
        backend.reply(CARS, "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":2,\"rows\":["
                + "{\"id\":72,\"plate\":\"冀D20002\",\"usable_state\":0},{\"id\":71,\"plate\":\"冀D10001\",\"usable_state\":0}]}}");
        Thread.sleep(1100);
        phone.step("tap title_plate");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof LineCarListActivity);
        phone.step("tap 冀D20002"); // the row of the car (tap car_list_root would reach the row drawn last)
        phone.step("wait 1000");
        // Picking a car must trigger a new lines request carrying the new plate.
        assertEquals("the lines are asked again for the picked car", "冀D20002", last(LINES).fields.get("plate"));

        phone.step("tap item_line_root");
        phone.step("wait 1000");
        assertTrue(phone.current() instanceof LineUpDetailActivity);
        // Opening the line's detail asks for its queue with the line's id, 81.
        assertEquals("81", last(QUEUE).fields.get("line_id"));
        phone.step("tap btn_line_up");
        assertTrue(phone.current() instanceof LineCarConfirmActivity);
        phone.step("tap carType");
        phone.step("wait 1000");
        phone.step("tap 平板");
        phone.step("type tonnage_limit 10");
        phone.step("type tonnage 35");
        // Swapped before confirming, so the queue reloaded after joining reports obj 3 and the
        // screen shows 第3位.
        backend.reply(QUEUE, "{\"state\":200,\"msg\":\"\",\"obj\":3," + QUEUE_ROWS);
        phone.step("tap btnConfirm");
        phone.step("wait 1000");
        Backend.Request join = last("/api/queueRecord/addQueueRecord.htm");
        assertEquals("81", join.fields.get("line_id"));
        // conveyance_id is the id of the picked car, 72, not the plate.
        assertEquals("72", join.fields.get("conveyance_id"));
        assertEquals("平板", join.fields.get("trailer_type"));
        // tonnage_limit is sent as the lower limit of 10 and tonnage as the upper limit of 35.
        assertEquals("10", join.fields.get("weight_low_limit"));
        assertEquals("35", join.fields.get("weight_upper_limit"));
        String seen = Screens.seen(phone.current());
        assertTrue(seen, seen.contains("您当前排在第3位") && seen.contains("冀D***03"));

        phone.step("tap btn_line_out");
        phone.step("tap 确定");
        Backend.Request out = last("/api/queueRecord/AppupdateQueueRecord.htm");
        assertEquals("冀D20002", out.fields.get("plate"));
        // Leaving the line is sent as state 20 for the picked plate.
        assertEquals("20", out.fields.get("state"));

        phone.step("back");
        phone.step("tap btnLineRecord");
        phone.step("wait 1000");
        // The queue records are asked for with the picked car's plate.
        assertEquals("冀D20002", last("/api/queueRecord/listQueueRecord.htm").fields.get("plate"));
        assertTrue(Screens.seen(phone.current()).contains("2026-12-14 08:10:00"));
        phone.step("back");
        phone.step("tap reserveTabLayout");
        phone.step("tap btnReserveRecord");
        phone.step("wait 1000");
        assertEquals("冀D20002", last("/api/reserveRecord/listAppQueueRecord.htm").fields.get("plate"));
        // 唐山市 appears only in the reservation record reply, so seeing it proves that list was
        // drawn.
        assertTrue(Screens.seen(phone.current()).contains("唐山市"));
    }

    private Backend.Request last(String path) {
        List<Backend.Request> sent = backend.requests(path);
        // Fails with the path named instead of an index error when the path was never requested.
        assertTrue(path + " was not asked", sent.size() > 0);
        return sent.get(sent.size() - 1);
    }
}
