/*
 * Tests the factory queue: the list of the user's dispatches, registering a dispatch that has no
 * queue yet, and opening and cancelling one that is already queued. Each test registers replies
 * for the endpoints the screens call, starts the list activity and steps through taps and waits.
 * It then checks which activity is in front and which fields reached the backend. The two tests
 * differ only in the list row's queueId and queue_state: 0 and 0 give a 排队取号 button, 5 and 1 give
 * 排队中.... Screen text is read through GasStationActivityTest.texts.
 */
package com.dorbelia.tma.tjyf.mydiscover.factoryline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.GasStationActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Backend;
import host.Phone;

/** Factory queue (Handan): my queueable dispatches, registering one in a queue, a queue's detail. */
@RunWith(RobolectricTestRunner.class)
public class FactoryLineListActivityTest {
    private Backend backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = new Backend(new File("stubs/host/data"));
        phone = new Phone(backend, System.out, new File("."));
        String login = new String(Files.readAllBytes(new File("stubs/host/data/api/user/login.htm.json").toPath()), StandardCharsets.UTF_8);
        UserLoginUtil.saveLoginInfo(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aDispatchNotYetQueuedIsRegisteredInAFactorysQueue() throws Exception {
        // queueId 0 with queue_state 0 is the row that has not been queued yet.
        backend.reply("/api/factory/queue/queueDispatchList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"queueId\":0,"
                + "\"dispatch_id\":\"88\",\"plate\":\"冀D12345\",\"dispatch_serial_number\":\"DD88\",\"goods_name\":\"焦炭\",\"address\":\"邯郸钢厂\",\"queue_state\":0}]}}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), FactoryLineListActivity.class));
        phone.step("wait 500");
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("调度单号:DD88"));
        phone.step("tap 排队取号");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof FactoryLineAddActivity);
        // Opening the add screen sends the row's plate to the vehicle-location check, so the plate
        // must be carried over from the list.
        assertEquals("冀D12345", backend.requests("/api/factory/queue/isVehicleLocation.htm").get(0).fields.get("plate"));

        // choose the factory, then its queue, from their lists, and apply with a contact phone
        backend.reply("/api/factory/queue/factoryList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":3,\"factory_name\":\"邯郸钢厂\",\"geo_fence_id\":\"21\"}]}");
        backend.reply("/api/factory/queue/queueList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":[{\"id\":9,\"queue_name\":\"焦炭一队\"}]}");
        // The add reply answers with state 201 and obj 6. The test expects this to lead to a 我知道了
        // dialog and then to the apply screen.
        backend.reply("/api/factory/queue/addQueueRecordApp.htm", "{\"state\":201,\"msg\":\"\",\"obj\":6}");
        phone.step("tap factoryChoose");
        phone.step("wait 500");
        phone.step("tap 邯郸钢厂");
        phone.step("wait 1100");
        phone.step("tap lineChoose");
        phone.step("wait 500");
        phone.step("tap 焦炭一队");
        phone.step("type phone 13900000002");
        phone.step("wait 1100");
        phone.step("tap btnConfirm");
        phone.step("wait 500");
        Backend.Request add = backend.requests("/api/factory/queue/addQueueRecordApp.htm").get(0);
        // The request carries the ids of the chosen factory row (3) and queue row (9), not their
        // displayed names, so each chooser must map the tapped name back to its row's id.
        assertEquals("3", add.fields.get("factory_id"));
        assertEquals("9", add.fields.get("queue_id"));
        assertEquals("13900000002", add.fields.get("phone"));
        phone.step("tap 我知道了");
        // Dismissing the dialog must leave the apply screen in front, not the add screen or the
        // list.
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof FactoryLineApplyActivity);
    }

    @Test
    public void aQueuedDispatchShowsItsRankAndCanBeCancelled() throws Exception {
        // queueId 5 with queue_state 1 is the queued row. Its queueId 5 is the id that both the
        // detail request and the cancel request must send.
        backend.reply("/api/factory/queue/queueDispatchList.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"total\":1,\"rows\":[{\"queueId\":5,"
                + "\"dispatch_id\":\"88\",\"plate\":\"冀D12345\",\"dispatch_serial_number\":\"DD88\",\"goods_name\":\"焦炭\",\"address\":\"邯郸钢厂\",\"queue_state\":1}]}}");
        // The detail reply supplies the rank shown on screen and the factory and queue ids that
        // cancelling must send back.
        backend.reply("/api/factory/queue/queueRecordInfo.htm", "{\"state\":200,\"msg\":\"\",\"datas\":{\"state\":1,\"queue_rank\":\"12\","
                + "\"plate\":\"冀D12345\",\"phone\":\"13900000002\",\"factory_name\":\"邯郸钢厂\",\"queue_name\":\"焦炭一队\",\"factory_id\":\"3\",\"queue_id\":\"9\"}}");
        backend.reply("/api/factory/queue/cancelQueueRecordApp.htm", "{\"state\":200,\"msg\":\"已取消排队\"}");
        phone.start(new Intent(RuntimeEnvironment.getApplication(), FactoryLineListActivity.class));
        phone.step("wait 500");
        phone.step("tap 排队中...");
        phone.step("wait 500");
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof FactoryLineDetailActivity);
        // The detail request is keyed by the row's queueId 5, not by its dispatch_id 88.
        assertEquals("5", backend.requests("/api/factory/queue/queueRecordInfo.htm").get(0).fields.get("id"));
        String seen = GasStationActivityTest.texts(phone.current().getWindow().getDecorView());
        assertTrue(seen, seen.contains("当前厂外排队名次") && seen.contains("12") && seen.contains("焦炭一队"));
        phone.step("tap lineRankBtnCancel");
        // Cancelling goes through a confirmation dialog, and the request is read only after 确定 is
        // tapped.
        phone.step("tap 确定");
        Backend.Request cancel = backend.requests("/api/factory/queue/cancelQueueRecordApp.htm").get(0);
        assertEquals("5", cancel.fields.get("id"));
        // The list row has no factory_id or queue_id, so 3 and 9 can only come from the detail
        // reply.
        assertEquals("3", cancel.fields.get("factory_id"));
        assertEquals("9", cancel.fields.get("queue_id"));
    }
}
